/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): a wizard whose pages are
 * visited in order.
 */
package oracle.bali.ewt.wizard;

/**
 * A wizard that goes on from a page only when the page can advance.
 */
public class Wizard extends BaseWizard {
    public Wizard() {
    }
}
