/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.shuttle): a shuttle side shown as a list.
 */
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/**
 * Shows its items in the given list. The list gets a model that holds the picker's current items;
 * with items sorted, they are kept in their text order.
 */
public class ListPicker extends ItemPicker {
    private final JList list;
    private final DefaultListModel model = new DefaultListModel();
    private boolean sorted;

    public ListPicker(JList list) {
        this.list = list;
        ListModel old = list.getModel();
        for (int i = 0; i < old.getSize(); i++) {
            model.addElement(old.getElementAt(i));
        }
        list.setModel(model);
        add(new JScrollPane(list), BorderLayout.CENTER);
    }

    public JList getList() {
        return list;
    }

    public void setItemsSorted(boolean sorted) {
        this.sorted = sorted;
        addItems(new Object[0]);
    }

    Object[] takeItems(boolean all) {
        if (all) {
            list.setSelectionInterval(0, model.getSize() - 1);
        }
        Object[] items = list.getSelectedValues();
        for (Object item : items) {
            model.removeElement(item);
        }
        return items;
    }

    void addItems(Object[] items) {
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < model.getSize(); i++) {
            all.add(model.getElementAt(i));
        }
        Collections.addAll(all, items);
        if (sorted) {
            all.sort((a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
        }
        model.clear();
        for (Object item : all) {
            model.addElement(item);
        }
    }
}
