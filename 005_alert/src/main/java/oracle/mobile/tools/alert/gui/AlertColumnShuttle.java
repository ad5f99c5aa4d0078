package oracle.mobile.tools.alert.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;

/**
 * This is the AlertColumnShuttle.
 * This object will build a shuttle component class and controll events that fires on this.
 * 
 */
public class AlertColumnShuttle extends Shuttle implements ShuttleListener {
    String[] elements;

    /**
     * Creates a new instance of AlertColumnShuttle.
     * @param columns array of columns to build the from picker
     */
    public AlertColumnShuttle(String[] columns) {
        // Any failure while building the shuttle prints the trace and ends the JVM with status -1.
        try {
            elements = columns;
            _buildUI();
        } catch (Exception e) {
            System.out.println("Error building UI");
            e.printStackTrace();
            System.exit(-1);
        }
    }

    /**
     * Control event exept items into this shuttle`s picker.
     * @param event The event that fires when items are pasted in pickers.
     */
    public void shuttleItemsMoved(ShuttleEvent event) {
        // Moving and removing items both only print headings for list pickers, and only to
        // standard output.
        _printContents();
    }

    /**
     * Control event that excluds items of an picker.
     * @param event The event that fires when items are excluded of the picks.
     */
    public void shuttleItemsRemoved(ShuttleEvent event) {
        _printContents();
    }

    /**
     * A private method that prints headings for the contents of the pickers.
     */
    private void _printContents() {

        // The instanceof checks guard the casts to ListPicker made in _printPicker.
        ItemPicker picker = getFromPicker();

        if (picker instanceof ListPicker) {
            System.out.println("From contents:");
            _printPicker(picker);
        }

        picker = getToPicker();

        if (picker instanceof ListPicker) {
            System.out.println("To contents:");
            _printPicker(picker);
            System.out.println();
        }
    }

    /**
     * A private method that walks the items of an item picker without printing them.
     * @param picker
     */
    private void _printPicker(ItemPicker picker) {
        JList list = ((ListPicker)picker).getList();
        ListModel model = list.getModel();
        int size = model.getSize();
        for (int i = 0; i < size; i++) {
        }
    }

    /**
     * The caller must pass a ListPicker. Every model element must be a non-null String, otherwise
     * the cast or toString throws.
     */
    private String[] getPickerList(ItemPicker picker) {
        JList list = ((ListPicker)picker).getList();
        ListModel model = list.getModel();
        int size = model.getSize();
        // Returns a new array with one entry per item, in model order; an empty picker gives a
        // zero-length array.
        String[] sPicker = new String[size];
        for (int i = 0; i < size; i++) {
            String curr = (String)(model.getElementAt(i));
            sPicker[i] = curr.toString();
        }
        return sPicker;
    }


    /**
     * Event that fires whenever an item of an picker is moved from one position to another.
     * @param event
     */
    public void shuttleItemsReordered(ShuttleEvent event) {
    }

    /**
     * Method that buildes some few elements in the picker that is shown.
     */
    public void _buildUI() {

        // create and set the mnemonics array on the shuttle
        int[] mnemonics = { KeyEvent.VK_M, KeyEvent.VK_R, KeyEvent.VK_A, KeyEvent.VK_L, KeyEvent.VK_C, KeyEvent.VK_A };
        setButtonMnemonics(mnemonics);

        // Both pickers start from the same column array, but the To list's model is then replaced
        // with an empty one, so every column starts on the From side.
        _buildShuttleFromList(false, true, false, elements);
        _buildShuttleToList(false, true, false, elements);
        setPreferredSize(new Dimension(400, 160));
    }

    /**
     * A private method that builds the picker that is shown.
     * @param reorderable
     * @param header
     * @param footer
     * @param elements
     */
    private void _buildShuttleFromList(boolean reorderable, boolean header, boolean footer, String[] elements) {

        //Construct a list combining the elements
        JList fromList = new JList(elements);
        // Several columns can be selected and moved in one step.
        fromList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        //If the items are to be reorderable create a reorderable ItemPicker else
        //create a normal one
        ItemPicker picker;
        if (reorderable) {
            picker = new ReorderableListPicker(fromList);
        } else {
            picker = new ListPicker(fromList);
        }
        ((ListPicker)picker).setItemsSorted(true);
        //Set the from picker
        setFromPicker(picker);
        //If we want a shuttle header then create it.
        if (header) {
            // The header is registered under the name "FromHeader"; the else branch looks it up by
            // the same name, so both strings must match.
            add(new JButton("Available Columns"), "FromHeader");
        } else {
            //Unset the shuttle header.
            Component c = this.getComponent("FromHeader");
            if (c != null) {
                this.remove(c);
            }
        }
        ////If we want a shuttle footer then create it.
        if (footer) {
            add(new JButton("Footer"), "FromFooter");
        } else {
            //Unset the shuttle footer.
            Component c = this.getComponent("FromFooter");
            if (c != null) {
                this.remove(c);
            }
        }
        // Preselects the first column. On an empty array JList ignores an index at or beyond the
        // model size, so nothing is selected.
        fromList.setSelectedIndex(0);
    }

    /**
     * A private method that buildes the items of an picker.
     * @param reorderable
     * @param header
     * @param footer
     * @param elements
     */
    private void _buildShuttleToList(boolean reorderable, boolean header, boolean footer, String[] elements) {
        //Construct a list combining the elements
        JList toList = new JList(elements);
        // The new empty model drops the elements passed to the constructor, so the To picker
        // starts with no columns.
        toList.setModel(new DefaultListModel());
        toList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        //If the items are to be reorderable create a reorderable ItemPicker else
        //create a normal one
        ItemPicker picker;
        if (reorderable) {
            picker = new ReorderableListPicker(toList);
        } else {
            picker = new ListPicker(toList);
        }
        ((ListPicker)picker).setItemsSorted(false);
        //Set the "To" picker
        setToPicker(picker);
        //If we want a header then create it.
        if (header) {
            // Registered under "ToHeader", which must match the name looked up in the else branch.
            add(new JButton("Selected Columns"), "ToHeader");
        } else {
            //Unset the list header.
            Component c = getComponent("ToHeader");
            if (c != null) {
                remove(c);
            }
        }
        ////If we want a footer then create it.
        if (footer) {
            add(new JButton("Footer"), "ToFooter");
        } else {
            //Unset the shuttle footer.
            Component c = getComponent("ToFooter");
            if (c != null) {
                remove(c);
            }
        }
    }

    /**
     * Returns the names in the "To" picker, or null if it is not a list picker.
     */
    public String[] getToPickerNames() {
        // Returns null when the To picker is not a ListPicker, so callers must handle null.
        String[] sPicker = null;
        ItemPicker picker = getToPicker();
        if (picker instanceof ListPicker) {
            sPicker = getPickerList(picker);
        }
        return sPicker;
    }

    /**
     * Returns the names in the "From" picker, or null if it is not a list picker.
     */
    public String[] getFromPickerNames() {
        // Returns null when the From picker is not a ListPicker.
        String[] sPicker = null;
        ItemPicker picker = getFromPicker();
        if (picker instanceof ListPicker) {
            sPicker = getPickerList(picker);
        }
        return sPicker;
    }
}
