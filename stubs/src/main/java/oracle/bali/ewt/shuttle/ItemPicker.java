/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.shuttle): one side of a shuttle.
 */
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A component that holds items and lets the user select some of them; a Shuttle takes items out
 * of one picker and adds them to the other.
 */
public abstract class ItemPicker extends JPanel {
    ItemPicker() {
        super(new BorderLayout());
    }

    /** Removes and returns the selected items, or all items. */
    abstract Object[] takeItems(boolean all);

    abstract void addItems(Object[] items);
}
