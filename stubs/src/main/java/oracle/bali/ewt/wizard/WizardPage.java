/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): one page of a wizard.
 */
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * A page: its component, its title, whether the user may go on from it, and whether it is shown
 * at all (a page set invisible is skipped).
 */
public class WizardPage {
    final Component content;
    final String title;
    boolean canAdvance = true;
    boolean visible = true;
    BaseWizard wizard;
    private final List<WizardValidateListener> validateListeners = new ArrayList<>();

    public WizardPage(Component content, String title) {
        this.content = content;
        this.title = title;
    }

    public void setCanAdvance(boolean canAdvance) {
        this.canAdvance = canAdvance;
        if (wizard != null) {
            wizard.updateButtons();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (wizard != null) {
            wizard.updateButtons();
        }
    }

    public void addWizardValidateListener(WizardValidateListener listener) {
        validateListeners.add(listener);
    }

    /** Asks the validate listeners; false when one of them vetoes. */
    boolean validatePage() {
        WizardEvent event = new WizardEvent(wizard);
        for (WizardValidateListener listener : new ArrayList<>(validateListeners)) {
            listener.wizardValidatePage(event);
        }
        return !event.isCanceled();
    }
}
