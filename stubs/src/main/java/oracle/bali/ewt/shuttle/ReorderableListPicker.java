/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.shuttle): a list shuttle side whose
 * items the user can reorder.
 */
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * A list picker with buttons that move the selected item up or down.
 */
public class ReorderableListPicker extends ListPicker {
    public ReorderableListPicker(JList list) {
        super(list);
        JPanel buttons = new JPanel(new GridLayout(2, 1));
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle");
        String[] keys = { "SHUTTLE.REORDER_UP", "SHUTTLE.REORDER_DOWN" };
        for (int i = 0; i < 2; i++) {
            int step = i == 0 ? -1 : 1;
            JButton button = new JButton(i == 0 ? "\u25b2" : "\u25bc");
            button.setToolTipText(bundle.getString(keys[i]));
            button.addActionListener(e -> move(step));
            buttons.add(button);
        }
        add(buttons, BorderLayout.EAST);
    }

    private void move(int step) {
        JList list = getList();
        DefaultListModel model = (DefaultListModel) list.getModel();
        int from = list.getSelectedIndex();
        if (from >= 0 && from + step >= 0 && from + step < model.getSize()) {
            model.add(from + step, model.remove(from));
            list.setSelectedIndex(from + step);
        }
    }
}
