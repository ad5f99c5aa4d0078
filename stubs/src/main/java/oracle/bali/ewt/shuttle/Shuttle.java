/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.shuttle): two pickers with buttons that
 * move items between them.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The From picker at the left, the To picker at the right and the Move, Remove, Move All and
 * Remove All buttons between them; their texts come from JEWTBundle. Move takes the selected
 * items of the From picker to the To picker, Remove takes them back, and the All buttons take
 * every item. Components added with the names FromHeader, FromFooter, ToHeader and ToFooter go
 * above and below the pickers, and getComponent finds them by those names.
 */
public class Shuttle extends JPanel {
    private static final List<String> PLACES = Arrays.asList("FromHeader", "From", "FromFooter", "ToHeader", "To", "ToFooter");
    private final JButton[] buttons = new JButton[4];
    private ItemPicker from;
    private ItemPicker to;

    public Shuttle() {
        super(new GridBagLayout());
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle");
        String[] keys = { "SHUTTLE.MOVE", "SHUTTLE.REMOVE", "SHUTTLE.MOVE_ALL", "SHUTTLE.REMOVE_ALL" };
        JPanel column = new JPanel(new GridLayout(0, 1, 0, 4));
        for (int i = 0; i < keys.length; i++) {
            int button = i;
            buttons[i] = new JButton(bundle.getString(keys[i]));
            buttons[i].addActionListener(e -> {
                ItemPicker source = button % 2 == 0 ? from : to;
                (button % 2 == 0 ? to : from).addItems(source.takeItems(button > 1));
            });
            column.add(buttons[i]);
        }
        add(column, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    }

    /** Sets the mnemonics of Move, Remove, Move All and Remove All, in that order. */
    public void setButtonMnemonics(int[] mnemonics) {
        for (int i = 0; i < Math.min(mnemonics.length, buttons.length); i++) {
            buttons[i].setMnemonic(mnemonics[i]);
        }
    }

    public ItemPicker getFromPicker() {
        return from;
    }

    public ItemPicker getToPicker() {
        return to;
    }

    public void setFromPicker(ItemPicker picker) {
        if (from != null) {
            remove(from);
        }
        from = picker;
        add(picker, "From");
    }

    public void setToPicker(ItemPicker picker) {
        if (to != null) {
            remove(to);
        }
        to = picker;
        add(picker, "To");
    }

    /** The component added under the given name, or null. */
    public Component getComponent(String name) {
        for (Component c : getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        int place = PLACES.indexOf(constraints);
        if (place >= 0) {
            comp.setName((String) constraints);
            boolean picker = place % 3 == 1;
            constraints = new GridBagConstraints(place / 3 * 2, place % 3, 1, 1, 1, picker ? 1 : 0, GridBagConstraints.CENTER,
                picker ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
        }
        super.addImpl(comp, constraints, index);
        revalidate();
        repaint();
    }
}
