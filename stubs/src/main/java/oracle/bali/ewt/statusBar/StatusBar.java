/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.statusBar): a status bar.
 */
package oracle.bali.ewt.statusBar;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A lowered strip that shows the components added to it, from the left, in the order they are
 * added; the first one added is child 0.
 */
public class StatusBar extends JPanel {
    public StatusBar() {
        super(new FlowLayout(FlowLayout.LEFT, 4, 2));
        setBorder(BorderFactory.createLoweredBevelBorder());
    }
}
