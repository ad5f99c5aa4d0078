/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): the listener that checks a
 * wizard page before it is left.
 */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Asked before the user leaves a page by Next, Finish or Apply; cancelling the event keeps the
 * user on the page.
 */
public interface WizardValidateListener extends EventListener {
    void wizardValidatePage(WizardEvent e);
}
