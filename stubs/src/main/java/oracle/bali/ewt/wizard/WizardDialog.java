/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): the modal dialog that runs a
 * wizard.
 */
package oracle.bali.ewt.wizard;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A modal dialog around a wizard. It grows when a page needs more room, and closes when the
 * wizard finishes or is canceled; closing its window cancels the wizard.
 */
public class WizardDialog extends JDialog {
    public WizardDialog(BaseWizard wizard, Frame owner) {
        super(owner, true);
        getContentPane().add(wizard);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                wizard.cancel();
            }
        });
        wizard.addWizardListener(new WizardListener() {
            public void wizardSelectionChanged(WizardEvent e) {
                // after the page has been shown (and built by its listeners), grow to fit it
                SwingUtilities.invokeLater(() -> {
                    Dimension size = getSize();
                    Dimension preferred = getPreferredSize();
                    if (isShowing() && (preferred.width > size.width || preferred.height > size.height)) {
                        setSize(Math.max(size.width, preferred.width), Math.max(size.height, preferred.height));
                        validate();
                    }
                });
            }

            public void wizardFinished(WizardEvent e) {
                setVisible(false);
            }

            public void wizardCanceled(WizardEvent e) {
                setVisible(false);
            }

            public void wizardApplyState(WizardEvent e) {
            }
        });
    }

    /** Shows the dialog over its owner and returns when the wizard is finished or canceled. */
    public void runDialog() {
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
