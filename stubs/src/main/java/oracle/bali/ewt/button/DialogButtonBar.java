/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.button): a row of dialog buttons.
 */
package oracle.bali.ewt.button;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * A panel that lays its buttons out in one row of equal widths, in the order they are added. The
 * constraints name a button's role; they are objects, not ints, so that add(Component, Object)
 * takes them as constraints and not as an index.
 */
public class DialogButtonBar extends JPanel {
    public static final Object CONSTRAINT_APPLY = "APPLY";
    public static final Object CONSTRAINT_CANCEL = "CANCEL";
    public static final Object CONSTRAINT_FINISH = "FINISH";

    public DialogButtonBar() {
        super(new GridLayout(1, 0, 5, 0));
    }
}
