/*
 * Builds a two-step Swing dialog for defining a database trigger. Step one collects a trigger
 * name, a schema and a table; step two collects the firing events and column lists. Data arrives
 * through a chain of combo events: opening the window runs setSchema, and its selection fires the
 * schema combo listener and setTable. A table selection then runs setJListColumns, and each of
 * these asks the AlertController singleton for its data. Next and Previous both go through
 * controlWizardNavigation, which swaps the step panel shown in the center of jPanelWizard and
 * repacks.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.mobile.tools.alert.db.AlertTableColumns;

/**
 * All components are created as field initializers and arranged only in jbInit; step two is fully
 * built there but stays outside the window until the first Next.
 */
public class AlertWizardDialog extends JDialog
{
    JPanel jPanelWizard = new JPanel();
    JPanel jPanelStep1 = new JPanel();
    JPanel jPanelStep2 = new JPanel();
    JPanel jPanelSchema = new JPanel();
    JPanel jPanelButtons = new JPanel();
    JPanel jPanelTiming = new JPanel();
    JPanel jPanelTimingButtons = new JPanel();

    JLabel jLabelImgSchedule = new JLabel();
    JLabel jLabelSchema = new JLabel();
    JLabel jLabelTriggerName = new JLabel();
    JLabel jLabelTableName = new JLabel();
    /**
     * The one-argument ImageIcon constructor treats the string as a file path, so the image is
     * looked up relative to the process working directory, not on the classpath.
     */
    ImageIcon imgSchedure = new ImageIcon("images/schemaRHS.gif");

    JTextPane jTextPaneTrigger = new JTextPane();
    JTextPane jTextPaneSchema = new JTextPane();
    JTextPane jTextPaneTime = new JTextPane();

    JTextField jTextFieldTriggerName = new JTextField();
    JComboBox jComboBoxSchema = new JComboBox();
    JComboBox jComboBoxTableName = new JComboBox();

    JButton jButtonCancel = new JButton();
    JButton jButtonPrevious = new JButton();
    JButton jButtonFinish = new JButton();
    JButton jButtonNext = new JButton();
    JButton jButtonAdd = new JButton();
    JButton jButtonAddAll = new JButton();
    JButton jButtonRemove = new JButton();
    JButton jButtonRemoveAll = new JButton();

    JScrollPane scrollPaneColumnList = new JScrollPane();
    JScrollPane scrollPaneAddList = new JScrollPane();

    BorderLayout borderLayout1 = new BorderLayout();
    XYLayout xYLayout1 = new XYLayout();
    XYLayout xYLayout2 = new XYLayout();
    JCheckBox jCheckBoxReplace = new JCheckBox();
    JCheckBox jCheckBoxInsert = new JCheckBox();
    JCheckBox jCheckBoxDelete = new JCheckBox();
    JCheckBox jCheckBoxUpdate = new JCheckBox();
    
    /**
     * Placeholder entries for jListColumns. That list is hidden in jbInit and replaced outright
     * once setJListColumns runs.
     */
    String[] data = {"one", "two"};
    
    JList jListColumns = new JList(data);
    JList jListAdd = new JList();
    
    
    /**
     * The window listener is registered before jbInit so that the first showing loads schemas. An
     * exception from jbInit is only printed, and construction still completes. pack then sizes the
     * dialog from the preferred sizes set in jbInit.
     */
    public AlertWizardDialog(Frame parent, String title, boolean modal)
    {

        super(parent, title, modal);
        try
        {
            this.addWindowListener(new AlertWindowListener());
            jbInit();
            pack();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only windowOpened does work. Swing sends it the first time the window becomes visible, so
     * schemas are loaded once per dialog, not on every show.
     */
    class AlertWindowListener implements WindowListener
    {
      public AlertWindowListener()
      {
      }

      public void windowActivated(WindowEvent e)
      {
      }

      public void windowIconified(WindowEvent e)
      {
      }

      public void windowDeiconified(WindowEvent e)
      {
      }

      public void windowDeactivated(WindowEvent e)
      {
      }

      public void windowClosing(WindowEvent e)
      {
      }

      public void windowClosed(WindowEvent e)
      {
      }

      public void windowOpened(WindowEvent e)
      {
        alertWizardDialog_windowOpened(e);
      }
    }

    /**
     * Creates a dialog with no owner, an empty title and no modality.
     */
    public AlertWizardDialog()
    {
        this(null, "", false);
    }
    /**
     * Lays out both steps with XYLayout, where each XYConstraints gives x, y, width and height in
     * pixels. Panels with no layout set keep JPanel's default FlowLayout and place their children
     * in the order added, wrapping by preferred width.
     */
    private void jbInit() throws Exception
    {
		jPanelWizard.setPreferredSize(new Dimension(450, 365));
		jPanelWizard.setBorder(BorderFactory.createCompoundBorder());
		jPanelWizard.setMinimumSize(new Dimension(450, 340));
		jPanelStep2.setPreferredSize(new Dimension(450, 340));
		xYLayout2.setHeight(326);
		xYLayout2.setWidth(447);
		jPanelWizard.setLayout(borderLayout1);
		jButtonAddAll.setMargin(new Insets(2, 10, 2, 10));
		jButtonAddAll.setPreferredSize(new Dimension(41, 27));
		jButtonAddAll.setMaximumSize(new Dimension(41, 27));
		jButtonRemoveAll.setMargin(new Insets(2, 10, 2, 10));
		jButtonRemoveAll.setPreferredSize(new Dimension(41, 27));
		jTextPaneTime.setOpaque(false);
		jPanelButtons.setPreferredSize(new Dimension(389, 45));
		scrollPaneColumnList.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPaneColumnList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPaneColumnList.setPreferredSize(new Dimension(130, 160));
		scrollPaneAddList.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPaneAddList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPaneAddList.setPreferredSize(new Dimension(130, 160));
		scrollPaneAddList.setEnabled(false);
		jListAdd.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jListColumns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Only step one and the button bar go into the wizard panel here. Step two is attached
		// later by controlWizardNavigation, which keeps exactly one step panel in
		// BorderLayout.CENTER at a time.
		this.getContentPane().add(jPanelWizard);

		jPanelWizard.add(jPanelStep1, BorderLayout.CENTER);
		jPanelWizard.add(jPanelButtons, BorderLayout.SOUTH);
		jPanelStep1.setBorder(BorderFactory.createEtchedBorder());
		jPanelStep1.setLayout(xYLayout1);
		xYLayout1.setHeight(300);
		xYLayout1.setWidth(434);
		jPanelStep1.setPreferredSize(new Dimension(450, 340));
		jPanelStep1.setMinimumSize(new Dimension(450, 340));
		jLabelImgSchedule.setIcon(imgSchedure);
		jTextPaneTrigger.setOpaque(false);
		jTextPaneTrigger.setAutoscrolls(false);
		jTextPaneTrigger.setEnabled(false);
		jTextPaneTrigger.setText("This wizard will help you to create a trigger to send messages to Oracle Mobile users.");
		jTextPaneTrigger.setEditable(false);
		jTextPaneSchema.setOpaque(false);
		jTextPaneSchema.setText("Please specify trigger name, user name that you want to select a table and table name to create a trigger.");
		jCheckBoxReplace.setSelected(true);
		jCheckBoxReplace.setText("Replace If Exists");
		jPanelStep1.add(jLabelImgSchedule, new XYConstraints(15, 15, 110, 110));
		jPanelStep1.add(jTextPaneTrigger, new XYConstraints(15, 140, 110, 150));
		// jPanelSchema uses FlowLayout inside a 285-pixel-wide slot, so which label, field, combo
		// and check box share a row depends on their preferred widths, not on explicit positions.
		jPanelStep1.add(jPanelSchema, new XYConstraints(140, 90, 285, 126));
		jPanelStep1.add(jTextPaneSchema, new XYConstraints(140, 15, 285, 70));

		jPanelSchema.setBorder(BorderFactory.createEtchedBorder());
		jLabelTriggerName.setText("Trigger Name:");
		jTextFieldTriggerName.setPreferredSize(new Dimension(180, 21));
		jLabelSchema.setText("Schema:");
		jComboBoxSchema.setPreferredSize(new Dimension(210, 21));
		// Each schema selection reloads the table combo, and the table combo listener in turn
		// reloads the column list. Together these two listeners form the data chain that setSchema
		// starts.
		jComboBoxSchema.addActionListener(new SchemaSelectListener());
		jLabelTableName.setText("Table:     ");
		jComboBoxTableName.setPreferredSize(new Dimension(210, 21));
		jComboBoxTableName.addActionListener(new TableSelectListener());
		jPanelSchema.add(jLabelTriggerName, null);
		jPanelSchema.add(jTextFieldTriggerName, null);
		jPanelSchema.add(jLabelSchema, null);
		jPanelSchema.add(jComboBoxSchema, null);
		jPanelSchema.add(jLabelTableName, null);
		jPanelSchema.add(jComboBoxTableName, null);
		jPanelSchema.add(jCheckBoxReplace, null);

		jPanelStep2.setLayout(xYLayout2);
		jPanelStep2.setBorder(BorderFactory.createEtchedBorder());
		jPanelStep2.setMinimumSize(new Dimension(450, 340));
		jPanelStep2.add(jPanelTiming, new XYConstraints(80, 90, 345, 210));
		jTextPaneTime.setText("Please specify when the trigger will fire.");
		jPanelStep2.add(jTextPaneTime, new XYConstraints(80, 15, 345, 70));
		jPanelTiming.setBorder(BorderFactory.createEtchedBorder());
		jCheckBoxInsert.setText("Insert   ");
		jCheckBoxDelete.setText("Delete   ");
		jCheckBoxUpdate.setText("Update   ");
		jCheckBoxUpdate.addActionListener(new UpdateCheckListener());
		jListColumns.setPreferredSize(new Dimension(130, 160));
		jListAdd.setPreferredSize(new Dimension(130, 160));
		jPanelTimingButtons.setPreferredSize(new Dimension(60, 140));
		jButtonAdd.setText(">");
		jButtonAddAll.setText(">>");
		jButtonRemove.setText("<");
		jButtonRemoveAll.setText("<<");
		jPanelTiming.add(jCheckBoxInsert, null);
		jPanelTiming.add(jCheckBoxDelete, null);
		jPanelTiming.add(jCheckBoxUpdate, null);
// The lists start hidden inside scroll panes whose bars always show. jListColumns only becomes
// visible when setJListColumns installs a freshly created list.
scrollPaneColumnList.getViewport().setView(jListColumns);
jListColumns.setVisible(false);
		jPanelTiming.add(scrollPaneColumnList, null);
		jPanelTiming.add(jPanelTimingButtons, null);
scrollPaneAddList.getViewport().setView(jListAdd);
jListAdd.setVisible(false);
		jPanelTiming.add(scrollPaneAddList, null);

		jPanelTimingButtons.add(jButtonAdd, null);
		jPanelTimingButtons.add(jButtonAddAll, null);
		jPanelTimingButtons.add(jButtonRemove, null);
		jPanelTimingButtons.add(jButtonRemoveAll, null);

		jPanelButtons.setBorder(BorderFactory.createEtchedBorder());
		jButtonCancel.setMargin(new Insets(2, 5, 2, 5));
		jButtonCancel.setPreferredSize(new Dimension(90, 27));
		// setLabel is the older alias of setText on AbstractButton, so the second call replaces
		// the first and the button shows Cancel. The same pairing recurs for the other three
		// buttons.
		jButtonCancel.setText("jButtonCancel");
		jButtonCancel.setLabel("Cancel");
		jButtonCancel.addActionListener(new CancelListener());
		jButtonPrevious.setMargin(new Insets(2, 5, 2, 5));
		jButtonPrevious.setPreferredSize(new Dimension(90, 27));
		// Previous starts disabled because the wizard opens on step one; navigation re-enables it
		// when step two is shown.
		jButtonPrevious.setEnabled(false);
		jButtonPrevious.setText("jButtonPrevious");
		jButtonPrevious.setLabel("<< Previous");
		jButtonPrevious.addActionListener(new PreviousListener());
		jButtonNext.setMargin(new Insets(2, 5, 2, 5));
		jButtonNext.setPreferredSize(new Dimension(90, 27));
		jButtonNext.setText("jButtonNext");
		jButtonNext.setLabel("Next >>");
		jButtonNext.addActionListener(new NextListener());
		jButtonFinish.setMargin(new Insets(2, 5, 2, 5));
		jButtonFinish.setPreferredSize(new Dimension(90, 27));
		jButtonFinish.setEnabled(false);
		jButtonFinish.setText("jButtonFinish");
		jButtonFinish.setLabel("Finish");
		jPanelButtons.add(jButtonCancel, null);
		jPanelButtons.add(jButtonPrevious, null);
		jPanelButtons.add(jButtonNext, null);
		jPanelButtons.add(jButtonFinish, null);
    }

    /**
     * Each listener class just forwards its event to the dialog's handler method of the matching
     * name, keeping the logic in the outer class.
     */
    class SchemaSelectListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        jComboBoxSchema_actionPerformed(e);
      }
    }
    
    class TableSelectListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        jComboBoxTableName_actionPerformed(e);
      }
    }
    
    class UpdateCheckListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        jCheckBoxUpdate_actionPerformed(e);
      }
    }
    
    class CancelListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonCancel_actionPerformed(e);
      }
    }    

    class PreviousListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonPrevious_actionPerformed(e);
      }
    }    

    class NextListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonNext_actionPerformed(e);
      }
    }    
    
    /**
     * Hides the dialog without disposing it, so entered values and loaded lists remain if it is
     * shown again.
     */
    void jButtonCancel_actionPerformed(ActionEvent e)
    {
        this.setVisible(false);
    }

    void jButtonNext_actionPerformed(ActionEvent e)
    {
        controlWizardNavigation("next");
    }
    
    void jButtonPrevious_actionPerformed(ActionEvent e)
    {
        controlWizardNavigation("previous");
    }
    
    /**
     * Picks a branch from which step panel is visible and the requested action. Next on step one
     * adds step two to the center, hides and removes step one, and enables Previous. Previous on
     * step two does the reverse and disables Previous. Previous on step one and Next on step two
     * change no panels. Adding the new panel before removing the old one keeps the center occupied
     * throughout. pack then re-lays out the dialog for the panel now shown.
     */
    private void controlWizardNavigation(String action)
    {
        if (jPanelStep1.isVisible() && action.trim().equals("next"))
        {
            jPanelWizard.add(jPanelStep2, BorderLayout.CENTER);
            jPanelStep2.setVisible(true);
            jPanelStep1.setVisible(false);
            jPanelWizard.remove(jPanelStep1);
            jButtonPrevious.setEnabled(true);
        }
        else if (jPanelStep1.isVisible() && !action.trim().equals("next"))
        {
            jButtonPrevious.enable(false);
        }
        else if (jPanelStep2.isVisible() && action.trim().equals("previous"))
        {
            jPanelWizard.add(jPanelStep1, BorderLayout.CENTER);
            jPanelStep1.setVisible(true);
            jPanelStep2.setVisible(false); 
            jPanelWizard.remove(jPanelStep2);
            jButtonPrevious.setEnabled(false);            
        }
        else if (jPanelStep2.isVisible() && !action.trim().equals("previous"))
        {
            // Last step: nothing happens here yet
        }
        pack();
    }
    
    /**
     * Fills the schema combo only when the controller reports a non-blank current user. It
     * preselects the schema whose trimmed name equals the trimmed, upper-cased user name. For
     * example, user " scott " matches schema SCOTT. With no match, index 0 is selected; with
     * several matches, the last one wins. setSelectedIndex fires the combo's action listeners,
     * which loads that schema's tables through setTable.
     */
    private void setSchema() throws Exception
    {
      int iCurrent = 0;
      String sCurrent = AlertController.getInstance().getCurrentUser();
      if (sCurrent !=null && !sCurrent.trim().equals(""))
      {
        Vector vSchema = AlertController.getInstance().getSchemas();
        // Clearing first stops schemas from piling up if this runs again.
        jComboBoxSchema.removeAllItems();
        for (int i=0; i < vSchema.size(); i++)
        {
          String sSchema = (String)vSchema.elementAt(i);
          jComboBoxSchema.addItem(sSchema);
          if (sSchema.trim().equals(sCurrent.trim().toUpperCase()))
          {
            iCurrent = i;
          }
        }
        jComboBoxSchema.setSelectedIndex(iCurrent);
      }
    }
    
    /**
     * Controller errors are printed with their message and swallowed, so the dialog still opens,
     * with the schema combo filled only as far as loading got.
     */
    void alertWizardDialog_windowOpened(WindowEvent e)
    {
      try
      {
        setSchema();
      }
      catch (Exception ex)
      {
        System.out.println("Exception in AlertWizardDialog, alertWizardDialog_windowOpened:"+ex.getMessage()+".");
      }
    }
    
    /**
     * Loads the tables of the selected schema, asking the controller only for objects of type
     * TABLE. Clearing first means the combo always reflects a single schema. Adding the first item
     * to the emptied combo selects it, which reaches TableSelectListener, so the column list is
     * rebuilt as part of this call.
     */
    private void setTable() throws Exception
    {
      Vector vTable = AlertController.getInstance().getTables((String)jComboBoxSchema.getSelectedItem(), "TABLE");
      jComboBoxTableName.removeAllItems();
      for (int i=0; i < vTable.size(); i++)
      {
        jComboBoxTableName.addItem((String)vTable.elementAt(i));
      }
    }
    
    /**
     * Builds an array of column names for the selected schema and table and installs it as a new
     * JList. If no table is selected, it falls back to the combo's first item. If that is also
     * missing or blank, the list is installed empty. For example, a controller result of two
     * AlertTableColumns entries yields a two-element array of their getColumnName values, in the
     * controller's order.
     */
    private void setJListColumns() throws Exception
    {
      System.out.println("Set column");
      String sSchema = (String)jComboBoxSchema.getSelectedItem();
      String sTable = (String)jComboBoxTableName.getSelectedItem();
      // Starting with an empty array ensures a valid list is installed even when no table can be
      // found.
      String sList[] = new String[0];
      if (sTable == null || sTable.trim().equals(""))
      {
        sTable = (String)jComboBoxTableName.getItemAt(0);
      }
      if (sTable !=null && !sTable.trim().equals(""))
      {
        // The schema is passed as selected, without the blank check applied to the table, and each
        // element of the result is expected to be an AlertTableColumns.
        Vector vColumn = AlertController.getInstance().getColumns(sSchema, sTable);
        sList = new String[vColumn.size()];
        for (int i=0; i < vColumn.size(); i++)
        {
          sList[i] = ((AlertTableColumns)vColumn.elementAt(i)).getColumnName();
          System.out.println(sList[i]);
        }
      }
      // This replaces the list, so the new one has JList defaults: the single selection mode and
      // hidden state set in jbInit do not carry over. It is enabled only while Update is checked.
      jListColumns = new JList(sList);
      jListColumns.setEnabled(jCheckBoxUpdate.isSelected());
      // Setting the viewport's view puts the new list on screen in place of the old one. Because
      // the field now refers to it, later Update toggles act on the list the user sees.
      scrollPaneColumnList.getViewport().setView(jListColumns);
    }
    
    
    /**
     * Any failure while loading tables is printed and swallowed, leaving the table combo as far as
     * it got.
     */
    void jComboBoxSchema_actionPerformed(ActionEvent e)
    {
      try
      {
        setTable();
      } catch (Exception ex)
      {
        System.out.println("Exception in AlertWizardDialog, jComboBoxSchema_actionPerformed:"+ex.getMessage()+".");
      }
    }
    
    void jComboBoxTableName_actionPerformed(ActionEvent e)
    {
      try
      {
        setJListColumns();
      }
      catch(Exception ex)
      {
        System.out.println("Exception in AlertWizardDialog, jComboBoxSchema_actionPerformed:"+ex.getMessage()+".");
      }
    }
    
    /**
     * Keeps both lists' enabled state equal to the Update check box. jListColumns also copies this
     * state each time it is rebuilt, so the two stay consistent after a table change.
     */
    void jCheckBoxUpdate_actionPerformed(ActionEvent e)
    {
      if (jCheckBoxUpdate.isSelected())
      {  
        jListColumns.setEnabled(true);
        jListAdd.setEnabled(true);    
      }
      else if (!jCheckBoxUpdate.isSelected())
      {
        jListColumns.setEnabled(false);
        jListAdd.setEnabled(false);
      
      }
    }
    
}
