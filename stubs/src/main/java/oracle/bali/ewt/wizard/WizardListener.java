/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): the listener for a wizard's
 * events.
 */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Told when the wizard shows another page, finishes, is canceled, or applies its state.
 */
public interface WizardListener extends EventListener {
    void wizardSelectionChanged(WizardEvent e);

    void wizardFinished(WizardEvent e);

    void wizardCanceled(WizardEvent e);

    void wizardApplyState(WizardEvent e);
}
