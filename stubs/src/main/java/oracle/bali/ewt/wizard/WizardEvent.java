/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): an event of a wizard.
 */
package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

/**
 * An event from a wizard about one of its pages. A validate listener cancels it to veto leaving
 * the page.
 */
public class WizardEvent extends EventObject implements Cancelable {
    private boolean canceled;

    WizardEvent(BaseWizard source) {
        super(source);
    }

    public void cancel() {
        canceled = true;
    }

    boolean isCanceled() {
        return canceled;
    }
}
