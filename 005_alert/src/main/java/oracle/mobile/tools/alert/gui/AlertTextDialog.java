/*
 * A Swing dialog for writing one alert text message (a title and a body) and for managing the text
 * variables offered for the given schema and table, with all data read and written through the
 * AlertController singleton. On open it loads the variable list and, when a positive message id is
 * given, the stored message, whose body is passed through replaceTextVarNames before it is shown.
 * Apply and Finish first check that title and body are non-blank and that every {name} in the body
 * is a known variable. They then revert the body with revertReplaceTextVarNames, insert or update
 * the record and reload it. New, Edit and Delete change the variables and then refresh the list.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.mobile.tools.alert.db.AlertTriggerText;
import oracle.mobile.tools.alert.db.AlertTriggerTextVariable;

public class AlertTextDialog extends JDialog {
    JPanel panelText = new JPanel();
    JLabel lblMsgTitle = new JLabel();
    JTextField txtFieldMsgTitle = new JTextField();
    JLabel lblMsgBody = new JLabel();
    JTextPane txtPaneMsgBody = new JTextPane();
    JScrollPane scrollPaneMsgBody = new JScrollPane();
    JLabel lblTxtVar = new JLabel();
    JList lstTxtVar = new JList();
    JButton btnApply = new JButton();
    JButton btnCancel = new JButton();
    XYLayout xYLayoutMsg = new XYLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JButton btnAdd = new JButton();
    JButton btnNew = new JButton();
    JButton btnEdit = new JButton();
    JButton btnDelete = new JButton();
    /**
     * Message id. Zero means nothing has been stored yet, so Apply inserts; a positive id makes
     * Apply update that record.
     */
    int iMsgID = 0;
    /**
     * Last message loaded from or built for the controller; replaced on every load and every
     * Apply.
     */
    AlertTriggerText att = null;
    JButton btnFinish = new JButton();
    /**
     * One shared message dialog, reused for every validation and delete error by changing its text
     * before showing it.
     */
    AlertMessageDialog amd =  new AlertMessageDialog("");
    /**
     * Both stay empty unless the constructor receives a non-blank value; they select the variables
     * listed and form the "schema.table" target saved with the message.
     */
    String sSchema = "";
    String sTable = "";
    
    DialogButtonBar dbb = new DialogButtonBar();
    DialogButtonBar dbbAdd = new DialogButtonBar();
    DialogButtonBar dbbNew = new DialogButtonBar();
    DialogButtonBar dbbEdit = new DialogButtonBar();
    DialogButtonBar dbbDelete = new DialogButtonBar();

    /**
     * Errors from building the components are only printed, so the dialog is still returned,
     * possibly incomplete.
     */
    public AlertTextDialog(JFrame parent, String title, boolean modal, int id, String schema, String table) {
        super(parent, title, modal);
        try {
            // The id, schema and table must be set before jbInit, because jbInit loads variables
            // by schema and table and loads the message only when the id is positive.
            iMsgID = id;
            
            if (schema != null && !schema.trim().equals("")) {
                sSchema = schema;
            }

            if (table != null && !table.trim().equals("")) {
                sTable = table;
            }

            jbInit();
            pack();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Passes id 0, so the dialog starts empty and its first successful Apply inserts a new
     * message.
     */
    public AlertTextDialog(JFrame parent, String title, boolean modal, String schema, String table) {
        this(parent, title, modal, 0, schema, table);
    }

    private void jbInit() throws Exception {
        // The variable list is filled before the layout is built, so it holds data from the start.
        setTxtVariables();

        panelText.setLayout(xYLayoutMsg);
        panelText.setBorder(new TitledBorder(""));
        lblMsgTitle.setText("Message Title:");
        lblMsgBody.setText("Message Body:");
        lblTxtVar.setText("Variables:");
        btnApply.setText("btnApply");
        // AbstractButton.setLabel sets the same text as setText, so each button shows the value
        // given to setLabel, here "Apply".
        btnApply.setLabel("Apply");
        btnCancel.setText("Cancel");
        xYLayoutMsg.setHeight(397);
        xYLayoutMsg.setWidth(552);
        btnAdd.setMargin(new Insets(2, 5, 2, 5));
        btnAdd.setText("btnAdd");
        btnAdd.setLabel("<");
        btnAdd.addActionListener(new AddListener());
        btnNew.setText("btnNew");
        btnNew.setLabel("  New  ");
        btnEdit.setText("btnEdit");
        btnEdit.setLabel("  Edit ");
        btnEdit.addActionListener(new EditListener());
        btnDelete.setText("btnDelete");
        btnDelete.setLabel("Delete");
        btnDelete.addActionListener(new DeleteListener());
        btnFinish.setText("btnFinish");
        btnFinish.setLabel("Finish");
        btnFinish.addActionListener(new FinishListener());
        btnApply.addActionListener(new ApplyListener());
        btnCancel.addActionListener(new CancelListener());
        btnNew.addActionListener(new NewListener());
    
        getContentPane().add(panelText);
                
        panelText.add(lblMsgTitle, new XYConstraints(5, 5, 99, 21));
        panelText.add(txtFieldMsgTitle, new XYConstraints(5, 30, 490, 21));
        panelText.add(lblMsgBody, new XYConstraints(5, 65, 90, 21));
        panelText.add(scrollPaneMsgBody, new XYConstraints(5, 90, 285, 130));
        scrollPaneMsgBody.getViewport().add(txtPaneMsgBody, null);
        panelText.add(lblTxtVar, new XYConstraints(340, 65, 90, 21));
        
        panelText.add(dbb, new XYConstraints(5, 345, 535, -1));
        dbb.add(btnApply, DialogButtonBar.CONSTRAINT_APPLY);
        dbb.add(btnCancel, DialogButtonBar.CONSTRAINT_CANCEL);
        dbb.add(btnFinish, DialogButtonBar.CONSTRAINT_FINISH);
        
        panelText.add(jScrollPane1, new XYConstraints(340, 89, 112, 133));
        jScrollPane1.getViewport().add(lstTxtVar, null);
        panelText.add(dbbAdd, new XYConstraints(299, 139, 35, -1));
        dbbAdd.add(btnAdd);
        panelText.add(dbbNew,   new XYConstraints(465, 105, 70, -1));
        panelText.add(dbbEdit,  new XYConstraints(465, 140, 70, -1));
        panelText.add(dbbDelete,new XYConstraints(465, 175, 70, -1));
        
        dbbNew.add(btnNew);
        dbbEdit.add(btnEdit);
        dbbDelete.add(btnDelete);

        // Single selection keeps getSelectedValue to one variable for Add, Edit and Delete.
        lstTxtVar.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstTxtVar.addMouseListener(new AlertTextDialog_lstTxtVar_mouseAdapter(this));

        // An existing message is loaded only after its fields have been added to the panel.
        if (iMsgID > 0) {
            getTextMessage();
        }
    }

    class AddListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnAdd_actionPerformed(e);
        }
    }

    class EditListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnEdit_actionPerformed(e);
        }
    }

    class DeleteListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnDelete_actionPerformed(e);
        }
    }

    class FinishListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnFinish_actionPerformed(e);
        }
    }

    class ApplyListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnApply_actionPerformed(e);
        }
    }

    class CancelListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnCancel_actionPerformed(e);
        }
    }

    class NewListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnNew_actionPerformed(e);
        }
    }

    /**
     * Sends list clicks to lstTxtVar_mouseClicked, which inserts the variable on a double click.
     */
    static class AlertTextDialog_lstTxtVar_mouseAdapter extends
            MouseAdapter {
        private final AlertTextDialog adaptee;

        AlertTextDialog_lstTxtVar_mouseAdapter(AlertTextDialog adaptee) {
            this.adaptee = adaptee;
        }

        public void mouseClicked(MouseEvent e) {
            adaptee.lstTxtVar_mouseClicked(e);
        }
    }

    /**
     * Copies the controller's Vector into a typed array for setListData. An empty result clears
     * the list. Called again after New, Edit and Delete so the list shows current data.
     */
    private void setTxtVariables() {
        Vector vTxtVar = AlertController.getInstance().getTextVariables(sSchema, sTable);
        AlertTriggerTextVariable[] attv = new AlertTriggerTextVariable[vTxtVar.size()];

        for (int i = 0; i < vTxtVar.size(); i++) {
            attv[i] = (AlertTriggerTextVariable)vTxtVar.elementAt(i);
        }
        lstTxtVar.setListData(attv);
    }

    /**
     * A non-positive id leaves the fields unchanged. After an insert the new id makes this reload
     * the stored record.
     */
    public void getTextMessage() {
        if (iMsgID > 0) {
            att = AlertController.getInstance().getText(iMsgID);
            txtFieldMsgTitle.setText(att.getTextTitle());
            txtPaneMsgBody.setText(AlertController.getInstance().replaceTextVarNames(att.getTextBody()));
        }
    }

    /**
     * Blank title is checked before blank body, so only the first problem is reported. Because of
     * the && short-circuit, the variable-name scan runs only once both fields are filled.
     */
    private boolean verifyValue() {
        boolean bMsg = true;

        if(txtFieldMsgTitle == null || txtFieldMsgTitle.getText().trim().equals("")) {
            bMsg = false;
            amd.setMessage("Please enter a Message Title.");        
        }
        else if(txtPaneMsgBody == null || txtPaneMsgBody.getText().trim().equals("")) {
            bMsg = false;
            amd.setMessage("Please enter a Message Body.");        
        }

        if(!bMsg) {
            AlertController.windowCenter(amd);            
            amd.setVisible(true);
        }

        bMsg = bMsg && getTextVariableNames();
        return bMsg;
    }
    
    /**
     * Each step finds the next "{" at or after i and the first "}" after it, checks the text
     * between them, then jumps i to that "{" so the loop continues past it. For "Hi {a} {b}": i=0
     * finds "a" and i becomes 3; i=4 finds "b" at 7. From i=8 on no "{" is left, so the method
     * returns true. It stops at the first unknown name after showing the error.
     */
    private boolean getTextVariableNames() {
        boolean bVer = true;
        String text = txtPaneMsgBody.getText();
        
        if (text != null && !text.trim().equals("")) {
            for (int i =0; i < text.length() -1; i++) {
                // Reset each step so a step without a brace pair keeps the result true.
                bVer = true;
                if (text.indexOf("{", i) != -1 && 
                    text.indexOf("}", text.indexOf("{", i)) != -1) 
                {
                    String textAux = text.substring(text.indexOf("{", i) + 1, text.indexOf("}", text.indexOf("{", i)));
                    i = text.indexOf("{", i);
                    System.out.println(textAux);
                    bVer = AlertController.getInstance().verifyTextVariableName(textAux);
                    if (!bVer) {
                        amd.setMessage("Text Variable \"" + textAux + "\" not found.");
                        amd.setVisible(true);
                        return bVer;
                    }
                }
            }
        }        
        return bVer;
    }

    /**
     * Hides the dialog without saving; edits already applied stay stored.
     */
    void btnCancel_actionPerformed(ActionEvent e) {
        this.setVisible(false);        
    }
    

    /**
     * A modal dialog's setVisible(true) blocks until that dialog is closed, so the list is
     * refreshed only after the new variable can exist.
     */
    void btnNew_actionPerformed(ActionEvent e) {
        AlertTextVariablesDialog atvd = 
            new AlertTextVariablesDialog(AlertController.getInstance().getAppFrame(),
                                         "Alert Generator Tool: Create Text Variable", true);
        AlertController.windowCenter(atvd);                                                          
        atvd.setVisible(true);
        atvd = null;
        setTxtVariables();
    }

    /**
     * The body is stored with revertReplaceTextVarNames applied, the reverse of the conversion
     * made when it is shown. A negative id neither inserts nor updates.
     */
    void btnApply_actionPerformed(ActionEvent e) {
        if (verifyValue()) {
            att = new AlertTriggerText(iMsgID, txtFieldMsgTitle.getText().trim(),
                AlertController.getInstance().revertReplaceTextVarNames(txtPaneMsgBody.getText().trim()), sSchema + "." + sTable);
            if (iMsgID == 0) {
                // Keeping the returned id turns the next Apply into an update of the same record
                // instead of a second insert.
                iMsgID = AlertController.getInstance().insertText(att);
            }
            else if (iMsgID > 0) {
                AlertController.getInstance().updateText(att);
            }
            getTextMessage();
        }
    }

    void btnFinish_actionPerformed(ActionEvent e) {
        // The dialog is hidden only when Apply's check passes, so refused input is kept.
        if (verifyValue()) {
            btnApply_actionPerformed(e);
            this.setVisible(false);        
        }
    }

    /**
     * The controller reports false when a message still uses the variable. The list is then left
     * unchanged and the reason is shown.
     */
    void btnDelete_actionPerformed(ActionEvent e) {
        boolean bDel = false;
        if(!lstTxtVar.isSelectionEmpty()) {
            bDel = AlertController.getInstance().deleteTextVariable((AlertTriggerTextVariable)lstTxtVar.getSelectedValue());
            if (bDel) {
                setTxtVariables();
            } else {
                amd.setMessage("Text Variable can not be deleted. There is a Text Message that uses this variable.");
                AlertController.windowCenter(amd);                                                          
                amd.setVisible(true);
            }
        }
    }

    /**
     * Opens the same variable dialog with the selected variable's id, and reloads the list once
     * that modal dialog closes.
     */
    void btnEdit_actionPerformed(ActionEvent e) {
        if(!lstTxtVar.isSelectionEmpty()) {
            int id = ((AlertTriggerTextVariable)lstTxtVar.getSelectedValue()).getVarID();
            AlertTextVariablesDialog atvd = 
                new AlertTextVariablesDialog(AlertController.getInstance().getAppFrame(), "Alert Generator Tool: Create Text Variable", true, id);
            AlertController.windowCenter(atvd);                                                          
            atvd.setVisible(true);
            atvd = null;
            setTxtVariables();
        }
    }

    /**
     * The "<" button and a double click in the list share addVariable, so both insert the variable
     * the same way.
     */
    void btnAdd_actionPerformed(ActionEvent e) {
        addVariable();
    }

    void lstTxtVar_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            addVariable();
        }
    }

    /**
     * Inserts "{name}" at the caret, or over any selected text, in the brace form that the Apply
     * check parses. Nothing happens when no variable is selected.
     */
    private void addVariable() {
        if(!lstTxtVar.isSelectionEmpty()) {
            AlertTriggerTextVariable attv = (AlertTriggerTextVariable)lstTxtVar.getSelectedValue();
            txtPaneMsgBody.getCaretPosition();
            txtPaneMsgBody.replaceSelection("{" + attv.getVarName() + "}");
            txtPaneMsgBody.setText(txtPaneMsgBody.getText());
        }        
    }
}
