/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): a wizard whose pages can be
 * visited in any order.
 */
package oracle.bali.ewt.wizard;

/**
 * A wizard that, when freely navigable, lets Next go on from a page that cannot advance yet; only
 * Finish still waits for the last page.
 */
public class ReentrantWizard extends BaseWizard {
    private final boolean freelyNavigable;

    public ReentrantWizard(boolean freelyNavigable) {
        this.freelyNavigable = freelyNavigable;
    }

    boolean mayLeave(WizardPage page) {
        return freelyNavigable || super.mayLeave(page);
    }
}
