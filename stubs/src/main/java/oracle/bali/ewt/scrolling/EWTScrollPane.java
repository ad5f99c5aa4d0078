/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.scrolling): a scroll pane.
 */
package oracle.bali.ewt.scrolling;

import javax.swing.JScrollPane;

/**
 * A JScrollPane; callers put their view into its viewport.
 */
public class EWTScrollPane extends JScrollPane {
}
