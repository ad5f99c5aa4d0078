/*
 * Edits one alert text variable, which is a name plus either a literal text value or a reference
 * to a database column, optionally reached through pairs of join keys. The schema, table and
 * column combos are filled from the AlertController singleton and cascade through action
 * listeners: picking a schema refills its tables, and picking a table refills its columns. When
 * the dialog is built with a positive id, the stored variable is loaded and its encoded value is
 * parsed back into the controls. Apply and Finish encode the controls into a new
 * AlertTriggerTextVariable and insert or update it through the controller. The id field iID ties
 * these steps together and switches saving from insert to update after the first save.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.mobile.tools.alert.db.AlertTableColumns;
import oracle.mobile.tools.alert.db.AlertTriggerTextVariable;

/**
 * Swing dialog whose layout is fixed by absolute XYLayout coordinates, so moving or adding a
 * control means editing the XYConstraints numbers in jbInit.
 */
public class AlertTextVariablesDialog extends JDialog {
  JPanel panelTxtVar = new JPanel();
  XYLayout xYLayoutTxtVar = new XYLayout();
  JLabel lblVarName = new JLabel();
  JTextField txtFieldVarName = new JTextField();
  JLabel lblVarValue = new JLabel();
  JRadioButton radioBtnTxtVal = new JRadioButton();
  JTextField txtFieldValue = new JTextField();
  JRadioButton radioBtnColVal = new JRadioButton();
  JComboBox cmbBoxDispSchema = new JComboBox();
  JLabel lblDispSchema = new JLabel();
  JLabel lblDispTable = new JLabel();
  JComboBox cmbBoxDispTable = new JComboBox();
  JLabel lblDispCol = new JLabel();
  JComboBox cmbBoxDispCol = new JComboBox();
  JPanel panelJoin = new JPanel();
  XYLayout xYLayoutJoin = new XYLayout();
  ButtonGroup btnGrpValue = new ButtonGroup();
  JCheckBox chkBoxJoin = new JCheckBox();
  JLabel lblJoinSchema = new JLabel();
  JComboBox cmbBoxJoinSchema = new JComboBox();
  JLabel lblJoinTable = new JLabel();
  JComboBox cmbBoxJoinTable = new JComboBox();
  JLabel lblJoinColumn = new JLabel();
  JComboBox cmbBoxJoinCol = new JComboBox();
  JLabel lblTableColumns = new JLabel();
  JComboBox cmbBoxJoinDisp = new JComboBox();
  JButton btnAdd = new JButton();
  JScrollPane scrollPaneJoin = new JScrollPane();
  /**
   * Join keys grid, which starts with no data. Column 0 holds a display-side key as
   * "SCHEMA.TABLE.COLUMN" and column 1 a join-side key as "TABLE.COLUMN". Add and Remove never
   * edit rows in place; they replace the whole model.
   */
  JTable tableJoin = new JTable(new AlertTableModel("", "",
                                                    AlertTableModel.SHOW_SOURCE,
                                                    null));
  JButton btnApply = new JButton();
  JButton btnCancel = new JButton();
  JButton btnFinish = new JButton();
  /**
   * Zero means the variable is not stored yet, so Apply inserts it; any other value makes Apply
   * update that row.
   */
  int iID = 0;
  /**
   * Holds the variable last loaded by getTextVariable or last built by Apply.
   */
  AlertTriggerTextVariable attv = null;
  /**
   * One message dialog shared by every validation error; verifyValues sets its text before showing
   * it.
   */
  AlertMessageDialog amd = new AlertMessageDialog("");
  JButton btnRemove = new JButton();
  DialogButtonBar dbb = new DialogButtonBar();
  DialogButtonBar dbbAdd = new DialogButtonBar();

  /**
   * Delegates with id 0, which opens an empty dialog for a new variable.
   */
  public AlertTextVariablesDialog(JFrame parent, String title, boolean modal) {
    this(parent, title, modal, 0);
  }

  public AlertTextVariablesDialog(JFrame parent, String title, boolean modal,
                                  int id) {
    super(parent, title, modal);
    // Any exception from building or loading is only printed, so the caller still gets a dialog,
    // which may be partly filled.
    try {
      iID = id;
      jbInit();
      pack();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    panelTxtVar.setLayout(xYLayoutTxtVar);
    panelTxtVar.setBorder(new TitledBorder(""));
    xYLayoutTxtVar.setHeight(575);
    chkBoxJoin.setText("chkBoxJoin");
    chkBoxJoin.setLabel(" With Join Condition");
    chkBoxJoin.addActionListener(new ChkBoxJoinListener());
    lblJoinSchema.setText("Schema to Join:");
    lblJoinTable.setText("Table to Join:");
    lblJoinColumn.setText("Foreign Key in Join Table:");
    lblTableColumns.setText("Primary Key in Display Table:");
    btnAdd.setText("btnAdd");
    btnAdd.setLabel("Add");
    btnAdd.addActionListener(new BtnAddListener());
    btnApply.setText("Apply");
    btnApply.addActionListener(new BtnApplyListener());
    btnCancel.setText("btnCancel");
    btnCancel.setLabel("Cancel");
    btnCancel.addActionListener(new BtnCancelListener());
    btnFinish.setText("btnFinish");
    btnFinish.setLabel("Finish");
    btnFinish.addActionListener(new BtnFinishListener());
    btnRemove.setText("btnRemove");
    btnRemove.setLabel("Remove");
    btnRemove.addActionListener(new BtnRemoveListener());
    xYLayoutTxtVar.setWidth(514);
    lblVarName.setText("Variable Name:");
    txtFieldVarName.addKeyListener(new TxtFieldVarNameKeyListener(this));
    lblVarValue.setText("Variable Value:");
    radioBtnTxtVal.setText("Text Value");
    radioBtnTxtVal.addActionListener(new RadioBtnTxtValListener());
    lblDispSchema.setText("Schema to Display:");
    lblDispTable.setText("Table to Display:");
    lblDispCol.setText("Column to Display:");
    panelJoin.setLayout(xYLayoutJoin);
    panelJoin.setBorder(new TitledBorder("                 "));
    radioBtnColVal.setText("Column Value");
    radioBtnColVal.addActionListener(new RadioBtnColValListener());
    btnGrpValue.add(radioBtnTxtVal);
    btnGrpValue.add(radioBtnColVal);
    // Text Value starts selected, so the setColValue call below begins with the column and join
    // controls disabled.
    radioBtnTxtVal.setSelected(true);
    this.getContentPane().add(panelTxtVar);
    panelTxtVar.add(lblVarName, new XYConstraints(5, 5, -1, -1));
    panelTxtVar.add(txtFieldVarName, new XYConstraints(5, 30, 300, -1));
    panelTxtVar.add(lblVarValue, new XYConstraints(5, 60, -1, -1));
    panelTxtVar.add(radioBtnTxtVal, new XYConstraints(25, 80, -1, -1));
    panelTxtVar.add(txtFieldValue, new XYConstraints(45, 110, 300, -1));
    panelTxtVar.add(radioBtnColVal, new XYConstraints(25, 145, -1, -1));
    panelTxtVar.add(cmbBoxDispSchema, new XYConstraints(45, 190, 200, 21));
    panelTxtVar.add(lblDispSchema, new XYConstraints(45, 170, -1, -1));
    panelTxtVar.add(lblDispTable, new XYConstraints(260, 170, -1, -1));
    panelTxtVar.add(cmbBoxDispTable, new XYConstraints(260, 190, 200, 21));
    panelTxtVar.add(lblDispCol, new XYConstraints(45, 220, -1, -1));
    panelTxtVar.add(cmbBoxDispCol, new XYConstraints(45, 240, 200, 21));
    panelTxtVar.add(chkBoxJoin, new XYConstraints(60, 266, -1, -1));
    panelTxtVar.add(panelJoin, new XYConstraints(45, 270, 440, 236));
    panelJoin.add(lblJoinSchema, new XYConstraints(5, 5, -1, -1));
    panelJoin.add(cmbBoxJoinSchema, new XYConstraints(5, 25, 200, 21));
    panelJoin.add(lblJoinTable, new XYConstraints(225, 5, -1, -1));
    panelJoin.add(cmbBoxJoinTable, new XYConstraints(225, 25, 200, 21));
    panelJoin.add(lblJoinColumn, new XYConstraints(225, 50, -1, -1));
    panelJoin.add(cmbBoxJoinCol, new XYConstraints(225, 70, 200, 21));
    panelJoin.add(lblTableColumns, new XYConstraints(5, 50, -1, -1));
    panelJoin.add(cmbBoxJoinDisp, new XYConstraints(5, 70, 200, 21));
    panelJoin.add(dbbAdd, new XYConstraints(125, 100, -1, -1));
    dbbAdd.add(btnAdd);
    panelJoin.add(scrollPaneJoin, new XYConstraints(5, 135, 415, 70));
    scrollPaneJoin.getViewport().add(tableJoin, null);
    dbbAdd.add(btnRemove);
    panelTxtVar.add(dbb, new XYConstraints(5, 525, 480, -1));
    dbb.add(btnApply, DialogButtonBar.CONSTRAINT_APPLY);
    dbb.add(btnCancel, DialogButtonBar.CONSTRAINT_CANCEL);
    dbb.add(btnFinish, DialogButtonBar.CONSTRAINT_FINISH);
    // The fill order matters: each call reads the current selection of the combo filled before it,
    // so schemas come before tables and tables before columns.
    setColValue();
    setSchemas();
    setDispTables();
    setJoinTables();
    setDispColumns();
    setJoinColumns();
    tableJoin.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Listeners are attached after the initial fill and before getTextVariable. Selecting the
    // saved schema and table while loading then refills the dependent combos before the saved
    // column is looked up.
    cmbBoxJoinSchema.addActionListener(new CmbBoxJoinSchemaListener());
    cmbBoxJoinTable.addActionListener(new CmbBoxJoinTableListener());
    cmbBoxDispTable.addActionListener(new CmbBoxDispTableListener());
    cmbBoxDispSchema.addActionListener(new CmbBoxDispSchemaListener());
    // A positive id means an existing variable, which is read from the controller and shown.
    if (iID > 0) {
      getTextVariable();
    }
  }

  class ChkBoxJoinListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      chkBoxJoin_actionPerformed(e);
    }
  }

  class BtnAddListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      btnAdd_actionPerformed(e);
    }
  }

  class BtnApplyListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      btnApply_actionPerformed(e);
    }
  }

  class BtnCancelListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      btnCancel_actionPerformed(e);
    }
  }

  class BtnFinishListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      btnFinish_actionPerformed(e);
    }
  }

  class BtnRemoveListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      btnRemove_actionPerformed(e);
    }
  }

  /**
   * Static listener that keeps an explicit reference to its dialog instead of using an enclosing
   * instance.
   */
  static class TxtFieldVarNameKeyListener extends KeyAdapter {
    final AlertTextVariablesDialog dialog;

    public void keyTyped(KeyEvent e) {
      dialog.txtFieldVarName_keyTyped(e);
    }

    TxtFieldVarNameKeyListener(AlertTextVariablesDialog dialog) {
      super();
      this.dialog = dialog;
    }
  }


  class RadioBtnTxtValListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      radioBtnTxtVal_actionPerformed(e);
    }
  }

  class RadioBtnColValListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      radioBtnColVal_actionPerformed(e);
    }
  }

  class CmbBoxJoinSchemaListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      cmbBoxJoinSchema_actionPerformed(e);
    }
  }

  class CmbBoxJoinTableListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      cmbBoxJoinTable_actionPerformed(e);
    }
  }

  class CmbBoxDispTableListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      cmbBoxDispTable_actionPerformed(e);
    }
  }

  class CmbBoxDispSchemaListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      cmbBoxDispSchema_actionPerformed(e);
    }
  }

  /**
   * Enables controls to match the two radio buttons and the join checkbox. The last block sets the
   * join controls in both of its branches, so their enabled state ends up following the checkbox
   * alone.
   */
  private void setColValue() {
    //Text Value
    if (radioBtnTxtVal.isSelected()) {
      txtFieldValue.setEnabled(true);
    } else {
      txtFieldValue.setEnabled(false);
    }
    //Column Value
    if (radioBtnColVal.isSelected()) {
      cmbBoxDispSchema.setEnabled(true);
      cmbBoxDispTable.setEnabled(true);
      cmbBoxDispCol.setEnabled(true);
      chkBoxJoin.setEnabled(true);
      cmbBoxJoinSchema.setEnabled(true);
      cmbBoxJoinTable.setEnabled(true);
      cmbBoxJoinCol.setEnabled(true);
      cmbBoxJoinDisp.setEnabled(true);
      btnAdd.setEnabled(true);
      btnRemove.setEnabled(true);
      scrollPaneJoin.setEnabled(true);
    } else {
      cmbBoxDispSchema.setEnabled(false);
      cmbBoxDispTable.setEnabled(false);
      cmbBoxDispCol.setEnabled(false);
      chkBoxJoin.setEnabled(false);
      cmbBoxJoinSchema.setEnabled(false);
      cmbBoxJoinTable.setEnabled(false);
      cmbBoxJoinCol.setEnabled(false);
      cmbBoxJoinDisp.setEnabled(false);
      btnAdd.setEnabled(false);
      btnRemove.setEnabled(false);
      scrollPaneJoin.setEnabled(false);
    }
    //With Join Condition
    if (chkBoxJoin.isSelected()) {
      cmbBoxJoinSchema.setEnabled(true);
      cmbBoxJoinTable.setEnabled(true);
      cmbBoxJoinCol.setEnabled(true);
      cmbBoxJoinDisp.setEnabled(true);
      btnAdd.setEnabled(true);
      btnRemove.setEnabled(true);
      scrollPaneJoin.setEnabled(true);
    } else {
      cmbBoxJoinSchema.setEnabled(false);
      cmbBoxJoinTable.setEnabled(false);
      cmbBoxJoinCol.setEnabled(false);
      cmbBoxJoinDisp.setEnabled(false);
      btnAdd.setEnabled(false);
      btnRemove.setEnabled(false);
      scrollPaneJoin.setEnabled(false);
    }
  }

  /**
   * Both schema combos get the same list, in the controller's order.
   */
  private void setSchemas() {
    Vector vSchemas = AlertController.getInstance().getSchemas();
    cmbBoxDispSchema.removeAllItems();
    cmbBoxJoinSchema.removeAllItems();
    // The combos are emptied first, so calling this again does not duplicate entries.
    for (int i = 0; i < vSchemas.size(); i++) {
      cmbBoxDispSchema.addItem((String)vSchemas.elementAt(i));
      cmbBoxJoinSchema.addItem((String)vSchemas.elementAt(i));
    }
  }

  /**
   * Lists objects of type "TABLE" for the schema currently selected in the display combo; an empty
   * schema combo passes null to the controller.
   */
  private void setDispTables() {
    Vector vTables =
        AlertController.getInstance().getTables((String)cmbBoxDispSchema.getSelectedItem(),
                                                "TABLE");
    cmbBoxDispTable.removeAllItems();
    for (int i = 0; i < vTables.size(); i++) {
      cmbBoxDispTable.addItem((String)vTables.elementAt(i));
    }
  }

  private void setJoinTables() {
    Vector vTables =
        AlertController.getInstance().getTables((String)cmbBoxJoinSchema.getSelectedItem(),
                                                "TABLE");
    cmbBoxJoinTable.removeAllItems();
    for (int i = 0; i < vTables.size(); i++) {
      cmbBoxJoinTable.addItem((String)vTables.elementAt(i));
    }
  }

  /**
   * Columns of the display table fill two combos: the column to display and the primary-key combo
   * in the join panel, because primary keys are chosen from the display table.
   */
  private void setDispColumns() {
    Vector vColumns =
        AlertController.getInstance().getColumns((String)cmbBoxDispSchema.getSelectedItem(),
                                                 (String)cmbBoxDispTable.getSelectedItem());
    cmbBoxDispCol.removeAllItems();
    cmbBoxJoinDisp.removeAllItems();
    for (int i = 0; i < vColumns.size(); i++) {
      cmbBoxDispCol.addItem((AlertTableColumns)vColumns.elementAt(i));
      cmbBoxJoinDisp.addItem((AlertTableColumns)vColumns.elementAt(i));
    }
  }

  /**
   * Columns of the selected join table fill only the foreign-key combo.
   */
  private void setJoinColumns() {
    Vector vColumns =
        AlertController.getInstance().getColumns((String)cmbBoxJoinSchema.getSelectedItem(),
                                                 (String)cmbBoxJoinTable.getSelectedItem());
    cmbBoxJoinCol.removeAllItems();
    for (int i = 0; i < vColumns.size(); i++) {
      cmbBoxJoinCol.addItem((AlertTableColumns)vColumns.elementAt(i));
    }
  }

  /**
   * Returns false and shows the message dialog if any check fails. Each failing check overwrites
   * the message, so only the text of the last failing check is shown.
   */
  private boolean verifyValues() {
    boolean bMsg = true;
    //Verify Variable Name
    if (txtFieldVarName == null || txtFieldVarName.getText().trim().equals("")) {
      bMsg = false;
      amd.setMessage("Please enter Variable Name.");
    }
    //Verify Text Value, if Text radio is selected.
    if (radioBtnTxtVal.isSelected() &&
        (txtFieldValue == null || txtFieldValue.getText().trim().equals(""))) {
      bMsg = false;
      amd.setMessage("Please enter Text Value.");
    }
    //Verify Join Keys, if Join is selected
    if (radioBtnColVal.isSelected() && chkBoxJoin.isSelected() && tableJoin.getModel().getRowCount() == 0) {
      bMsg = false;
      amd.setMessage("Please add at least on key for the join.");
    }
    //Show error message
    if (!bMsg) {
      AlertController.windowCenter(amd);
      amd.setVisible(true);
    }
    return bMsg;
  }

  /**
   * Decodes the stored variable into the controls; it is the reverse of the encoding in
   * btnApply_actionPerformed. A non-empty display table means a column value; otherwise the value
   * is shown as text.
   */
  private void getTextVariable() {
    attv = AlertController.getInstance().getTextVariable(iID);
    txtFieldVarName.setText(attv.getVarName());
    //If not Text Value
    if (attv.getVarTableDisplay() != null &&
        !attv.getVarTableDisplay().trim().equals("")) {
      radioBtnColVal.setSelected(true);
      //Set Display Table
      String tbDisp = attv.getVarTableDisplay();
      // The display table is stored as "SCHEMA.TABLE" and is split at its first dot. Selecting
      // each part fires the combo listeners, which refill the tables and then the columns.
      cmbBoxDispSchema.setSelectedItem(tbDisp.substring(0, tbDisp.indexOf(".")));
      cmbBoxDispTable.setSelectedItem(tbDisp.substring(tbDisp.indexOf(".") + 1));
      //If Join exist:
      if (attv.getVarTableJoin() != null &&
          !attv.getVarTableJoin().trim().equals("")) {
        chkBoxJoin.setSelected(true);
        //Set Display Column
        StringTokenizer stJoin =
          new StringTokenizer(attv.getVarValue(), ",");
        StringTokenizer stCol =
          new StringTokenizer(stJoin.nextToken(), ".");
        //Schema
        stCol.nextToken();
        //Table
        stCol.nextToken();
        //Column
        String sCol = stCol.nextToken();
        // Selects the first item whose column name matches; the combo holds AlertTableColumns
        // objects, so matching is by name rather than by item.
        for (int i = 0; i < cmbBoxDispCol.getItemCount(); i++) {
          if (sCol.trim().equals(((AlertTableColumns)cmbBoxDispCol.getItemAt(i)).getColumnName())) {
            cmbBoxDispCol.setSelectedIndex(i);
            break;
          }
        }
        //Join Values into the Grid
        StringTokenizer stDispPK =
          new StringTokenizer(stJoin.nextToken(), "/");
        String sJoinFK = stJoin.nextToken();
        StringTokenizer stJoinFK =
          new StringTokenizer(sJoinFK.substring(0, sJoinFK.length() - 2), "/");
        //Set Join Table
        String tbJoin = attv.getVarTableJoin();
        // The join table is stored as "SCHEMA.TABLE"; selecting it fires the join listeners, which
        // refill the foreign-key combo.
        cmbBoxJoinSchema.setSelectedItem(tbJoin.substring(0,
                                                          tbJoin.indexOf(".")));
        cmbBoxJoinTable.setSelectedItem(tbJoin.substring(tbJoin.indexOf(".") +
                                                         1));
        // The number of display keys sets the row count, and row i pairs the i-th display key with
        // the i-th foreign key.
        int iPK = stDispPK.countTokens();
        Object[][] data = new Object[iPK][2];
        for (int i = 0; i < iPK; i++) {
          data[i][0] = stDispPK.nextToken();
          data[i][1] = stJoinFK.nextToken();
        }
        tableJoin.setModel(new AlertTableModel("", "",
                                               AlertTableModel.SHOW_SOURCE,
                                               data));
      }
      //If no Join, just the Column to Display
      else {
        // The value is "{{TABLE.COLUMN}}"; the combo holds AlertTableColumns, matched by name.
        String sCol = attv.getVarValue().substring(attv.getVarValue().indexOf(".") + 1, attv.getVarValue().length() - 2);
        // This loop has no break, so if several items carry the same name, the last one stays
        // selected.
        for (int i = 0; i < cmbBoxDispCol.getItemCount(); i++) {
          if (sCol.equals(((AlertTableColumns)cmbBoxDispCol.getItemAt(i)).getColumnName())) {
            cmbBoxDispCol.setSelectedIndex(i);
          }
        }
      }
    }
    //If Text Value
    else {
      radioBtnTxtVal.setSelected(true);
      txtFieldValue.setText(attv.getVarValue());
    }
    // Updates the enabled state to match the selections just loaded.
    setColValue();
  }

  void radioBtnTxtVal_actionPerformed(ActionEvent e) {
    setColValue();
  }

  void radioBtnColVal_actionPerformed(ActionEvent e) {
    setColValue();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }

  /**
   * Encodes the controls into a new AlertTriggerTextVariable and saves it. Nothing happens if
   * verifyValues fails. For a text value, the value is stored as typed and both table fields are
   * empty.
   */
  void btnApply_actionPerformed(ActionEvent e) {
    if (verifyValues()) {
      //Text Value
      if (radioBtnTxtVal.isSelected()) {
        attv =
            new AlertTriggerTextVariable(iID, txtFieldVarName.getText(), txtFieldValue.getText(),
                                         "", "");
      }
      //Column Value
      else if (radioBtnColVal.isSelected()) {
        //Join Table
        if (chkBoxJoin.isSelected()) {
          String sJoinTable = "";
          String sJoinDisp = "";
          // With display schema S1, table T1, column NAME and one join row ("S1.T1.ID",
          // "T2.REF_ID"), this loop and the two appends below build
          // "{{S1.T1.NAME,S1.T1.ID,T2.REF_ID}}".
          String sDisp =
            "{{" + (String)cmbBoxDispSchema.getSelectedItem() + "." + (String)cmbBoxDispTable.getSelectedItem() + "." + ((AlertTableColumns)cmbBoxDispCol.getSelectedItem()).getColumnName() +
            ",";
          for (int i = 0; i < tableJoin.getModel().getRowCount(); i++) {
            sJoinDisp += (tableJoin.getValueAt(i, 0)) + "/";
            sJoinTable += (tableJoin.getValueAt(i, 1)) + "/";
          }
          // Each key was added with a trailing slash, and verifyValues guaranteed at least one
          // row, so the last character cut here is always that slash.
          sDisp += sJoinDisp.substring(0, sJoinDisp.length() - 1);
          sDisp +=
              "," + sJoinTable.substring(0, sJoinTable.length() - 1) + "}}";
          // The fourth argument stores the display table as "SCHEMA.TABLE" and the fifth stores
          // the join table in the same form; getTextVariable reads both back by splitting at the
          // first dot.
          attv =
              new AlertTriggerTextVariable(iID, txtFieldVarName.getText(),
                                     sDisp,
                                     (String)cmbBoxDispSchema.getSelectedItem() +
                                     "." +
                                     (String)cmbBoxDispTable.getSelectedItem(),
                                     (String)cmbBoxJoinSchema.getSelectedItem() +
                                     "." +
                                     (String)cmbBoxJoinTable.getSelectedItem());
        }
        //No Join Table
        else {
          // Without a join the value omits the schema, as in "{{T1.NAME}}". The schema is kept
          // only in the display table argument, which is what getTextVariable uses to tell this
          // case apart from a text value.
          attv =
              new AlertTriggerTextVariable(iID, txtFieldVarName.getText(),
                                     "{{" + (String)cmbBoxDispTable.getSelectedItem() +
                                     "." + ((AlertTableColumns)cmbBoxDispCol.getSelectedItem()).getColumnName() +
                                     "}}",
                                     (String)cmbBoxDispSchema.getSelectedItem() +
                                     "." +
                                     (String)cmbBoxDispTable.getSelectedItem(),
                                     "");
        }
      }
      //Update or Insert TextVariable
      if (iID == 0) {
        iID = AlertController.getInstance().insertTextVariables(attv);
      } else {
        AlertController.getInstance().updateTextVariable(attv);
      }
    }
  }

  /**
   * Refilling tables changes the selected table, which in turn fires the table listener and
   * refreshes the columns.
   */
  void cmbBoxDispSchema_actionPerformed(ActionEvent e) {
    setDispTables();
  }

  void cmbBoxDispTable_actionPerformed(ActionEvent e) {
    setDispColumns();
  }

  void cmbBoxJoinSchema_actionPerformed(ActionEvent e) {
    setJoinTables();
  }

  void cmbBoxJoinTable_actionPerformed(ActionEvent e) {
    setJoinColumns();
  }

  void chkBoxJoin_actionPerformed(ActionEvent e) {
    setColValue();
  }

  /**
   * Letters are turned to upper case as they are typed, by replacing the key character before the
   * field receives it.
   */
  void txtFieldVarName_keyTyped(KeyEvent e) {
    if (Character.isLetter(e.getKeyChar())) {
      e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
    }
  }


  /**
   * Builds an array one row longer than the current grid, copies the existing rows, appends the
   * pair selected in the join combos, and installs it as a new model.
   */
  void btnAdd_actionPerformed(ActionEvent e) {
    try {
      int tbRow = tableJoin.getModel().getRowCount();
      int tbCol = 2;
      Object tbJoin[][] = new Object[tbRow + 1][tbCol];
      for (int i = 0; i < tbRow; i++) {
        for (int j = 0; j < tbCol; j++) {
          tbJoin[i][j] = tableJoin.getValueAt(i, j);
        }
      }
      // The display-side key is "SCHEMA.TABLE.COLUMN", built from the display schema and table and
      // the primary-key combo. The join-side key that follows is "TABLE.COLUMN", without the join
      // schema.
      tbJoin[tbRow][0] =
          (String)cmbBoxDispSchema.getSelectedItem() + "." + (String)cmbBoxDispTable.getSelectedItem() +
          "." +
          ((AlertTableColumns)cmbBoxJoinDisp.getSelectedItem()).getColumnName();
      tbJoin[tbRow][1] =
          (String)cmbBoxJoinTable.getSelectedItem() + "." + ((AlertTableColumns)cmbBoxJoinCol.getSelectedItem()).getColumnName();
      AlertTableModel aatm =
        new AlertTableModel("", "", AlertTableModel.SHOW_SOURCE, tbJoin);
      tableJoin.setModel(aatm);
      tableJoin.sizeColumnsToFit(false);
    } catch (Exception ex) {
      System.out.println("Exception in AlertTextVariableDialog, btnAdd_actionPerformed:" +
                         ex.toString() + ".");
    }
  }

  /**
   * Does nothing unless a row is selected. It copies every other row into an array one shorter and
   * installs that as the new model.
   */
  void btnRemove_actionPerformed(ActionEvent e) {
    try {
      if (tableJoin.getSelectedRowCount() > 0) {
        int tbRow = tableJoin.getModel().getRowCount();
        System.out.println("Row:"+tbRow);
        int tbCol = 2;
        int tbSel = tableJoin.getSelectedRow();
        System.out.println("Sel:"+tbSel);
        Object tbJoin[][] = new Object[tbRow - 1][tbCol];
        // Rows before the selection keep their index and rows after it move up by one. With 3 rows
        // and row 1 selected, row 0 stays at 0 and row 2 lands at 1.
        for (int i = 0; i < tbRow; i++) {
          for (int j = 0; j < tbCol; j++) {
            if (i < tbSel) {
              tbJoin[i][j] = tableJoin.getValueAt(i, j);
            } else if (i > tbSel) {
              tbJoin[i - 1][j] = tableJoin.getValueAt(i, j);
            }
          }
        }
        AlertTableModel aatm =
          new AlertTableModel("", "", AlertTableModel.SHOW_SOURCE, tbJoin);
        tableJoin.setModel(aatm);
        tableJoin.sizeColumnsToFit(false);
      }
    } catch (Exception ex) {
      System.out.println("Exception in AlertTextVariableDialog, btnAdd_actionPerformed:" +
                         ex.toString() + ".");
    }
  }

  /**
   * Applies the changes and then hides the dialog; values that fail the check keep it open.
   */
  void btnFinish_actionPerformed(ActionEvent e) {
    // verifyValues runs here and again inside Apply. The dialog is hidden only after a successful
    // check, and the save itself happens in Apply.
    if (verifyValues()) {
      btnApply_actionPerformed(e);
      this.setVisible(false);
    }
  }
}
