/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.wizard): the common part of the wizards.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows its pages one at a time, with the page title above and Back, Next, Finish, Cancel and
 * Apply below. Next and Finish wait for the page's setCanAdvance(true); Finish and Apply are
 * offered on the last shown page. Next, Finish and Apply first ask the page's validate listeners.
 * Button texts come from JEWTBundle; '&amp;' marks the mnemonic.
 */
public abstract class BaseWizard extends JPanel {
    final List<WizardPage> pages = new ArrayList<>();
    private final List<WizardListener> listeners = new ArrayList<>();
    private final CardLayout cards = new CardLayout();
    private final JPanel pagePanel = new JPanel(cards);
    private final JLabel title = new JLabel();
    private final JButton back = button("WIZARD.PREV");
    private final JButton next = button("WIZARD.NEXT");
    private final JButton finish = button("WIZARD.FINISH");
    private final JButton cancel = button("WIZARD.CANCEL");
    private final JButton apply = button("WIZARD.APPLY");
    private int current = -1;

    BaseWizard() {
        super(new BorderLayout());
        title.setFont(title.getFont().deriveFont(Font.BOLD, 14f));
        title.setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, getForeground()));
        for (JButton b : new JButton[] { back, next, finish, cancel, apply }) {
            buttons.add(b);
        }
        apply.setVisible(false);
        add(title, BorderLayout.NORTH);
        add(pagePanel, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        back.addActionListener(e -> show(step(-1)));
        next.addActionListener(e -> {
            if (pages.get(current).validatePage()) {
                show(step(1));
            }
        });
        finish.addActionListener(e -> {
            if (pages.get(current).validatePage()) {
                fire(l -> l.wizardFinished(new WizardEvent(this)));
            }
        });
        apply.addActionListener(e -> {
            if (pages.get(current).validatePage()) {
                fire(l -> l.wizardApplyState(new WizardEvent(this)));
            }
        });
        cancel.addActionListener(e -> fire(l -> l.wizardCanceled(new WizardEvent(this))));
    }

    static JButton button(String key) {
        String text = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle").getString(key);
        JButton button = new JButton(text.replace("&", ""));
        if (text.indexOf('&') >= 0) {
            button.setMnemonic(text.charAt(text.indexOf('&') + 1));
        }
        return button;
    }

    public WizardPage addPage(WizardPage page) {
        insertPage(pages.size(), page);
        return page;
    }

    private void insertPage(int index, WizardPage page) {
        pages.add(index, page);
        page.wizard = this;
        pagePanel.add(page.content, String.valueOf(System.identityHashCode(page)));
    }

    /**
     * Takes over the pages of another wizard, inserted before the given page, or at the end when
     * it is null. Taking a wizard's pages into itself changes nothing.
     */
    public void addPages(BaseWizard from, WizardPage before) {
        if (from != this) {
            int index = before == null ? pages.size() : pages.indexOf(before);
            for (WizardPage page : from.pages) {
                insertPage(index++, page);
            }
            from.pages.clear();
        }
    }

    public void addWizardListener(WizardListener listener) {
        listeners.add(listener);
    }

    public void setCanApply(boolean canApply) {
        apply.setVisible(canApply);
    }

    /** The stand-in has no help pages, so it never shows a Help button. */
    public void setHelpAvailable(boolean helpAvailable) {
    }

    /** Shows the first shown page again. */
    public void restart() {
        current = -1;
        show(step(1));
    }

    void cancel() {
        cancel.doClick();
    }

    /** The index of the next shown page in the direction given, or -1. */
    private int step(int direction) {
        for (int i = current + direction; i >= 0 && i < pages.size(); i += direction) {
            if (pages.get(i).visible) {
                return i;
            }
        }
        return -1;
    }

    private void show(int index) {
        if (index >= 0) {
            current = index;
            WizardPage page = pages.get(index);
            title.setText(page.title.trim());
            cards.show(pagePanel, String.valueOf(System.identityHashCode(page)));
            updateButtons();
            fire(l -> l.wizardSelectionChanged(new WizardEvent(this)));
        }
    }

    /** Whether Next and Finish may leave the page. */
    boolean mayLeave(WizardPage page) {
        return page.canAdvance;
    }

    void updateButtons() {
        if (current >= 0) {
            boolean last = step(1) < 0;
            boolean leave = mayLeave(pages.get(current));
            back.setEnabled(step(-1) >= 0);
            next.setEnabled(!last && leave);
            finish.setEnabled(last && pages.get(current).canAdvance);
            apply.setEnabled(finish.isEnabled());
        }
    }

    private void fire(Consumer<WizardListener> call) {
        for (WizardListener listener : new ArrayList<>(listeners)) {
            call.accept(listener);
        }
    }
}
