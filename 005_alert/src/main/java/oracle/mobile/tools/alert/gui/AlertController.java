package oracle.mobile.tools.alert.gui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTable;

import oracle.bali.ewt.statusBar.StatusBar;
import oracle.mobile.tools.alert.db.AlertDatabase;
import oracle.mobile.tools.alert.db.AlertTriggerRecipient;
import oracle.mobile.tools.alert.db.AlertTriggerSender;
import oracle.mobile.tools.alert.db.AlertTriggerTableColumns;
import oracle.mobile.tools.alert.db.AlertTriggerText;
import oracle.mobile.tools.alert.db.AlertTriggerTextVariable;

/*
 * This class contains all functionalities (all necessary public methods).
 */
public class AlertController {
  /**
   * The single shared controller; the frame, menu bar, status bar, trigger table and database are
   * registered into it after creation rather than passed to the constructor.
   */
  private static AlertController alertController = null;
  private AlertDatabase alertDatabase = null;
  private AlertMenuBar amb = null;
  @SuppressWarnings("unused")
  private Vector vObj = new Vector();
  private StatusBar statusBar = null;
  private JFrame jFrame = null;
  private JTable jTableTrigger = null;
  private boolean bConnected = false;
  
  // Private constructor();
  private AlertController() {
    
  }
    
  public static AlertController getInstance() {
    try{
      if (alertController == null) {
        // Locking on the Class object uses the same monitor a static synchronized method would.
        // The second null check stops two threads that both passed the first check from creating
        // two instances.
        synchronized (Class.forName("oracle.mobile.tools.alert.gui.AlertController")) {
          if (alertController == null) {
              alertController = new AlertController();
          }
        }
      }
    }
    catch(Exception e){
      // Only Class.forName can throw here; the error is logged and the current field value,
      // possibly null, is returned.
      String strError = "Exception in AlertController, getInstance():";
      strError += e.getMessage() + ".";
      writeLog(strError);
    }
    return alertController;
  }
  
  /**
  * Returns the alert database.
  */
  public AlertDatabase getAlertDatabase() {
    // Null before a connection succeeds and after one fails.
    return alertDatabase;
  }

  /**
  * Gets the columns names from table.
  * 
  * @param schema The schema to find columns names.
  * @param table The table to find the columns names.
  * @return vColmns The vector with table's columns names.
  */
  public Vector getColumns(String schema, String table) {
    // Returns an empty vector, never null, when there is no database or the query throws;
    // getSchemas, getTables, getTexts and getSenders follow the same rule.
    Vector v = new Vector();
    if (alertDatabase != null) {
      try {
        v = alertDatabase.getColumnsNames(null, schema, table, null);
      } catch (Exception e) {
        String strError = "Exception in AlertController, getColumns(schema, table):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return v;
  }
  
  /**
  * Gets the main frame.
  * 
  * @return jFrame The main frame.
  */
  public javax.swing.JFrame getAppFrame() {
    return jFrame;
  }

  /**
  * Gets the current connected user.
  * 
  * @return The current connected user.
  */
  public String getCurrentUser() {
    String user = "";
     if (alertDatabase != null) {
       // User names come back upper-cased, or "" when there is no database.
       user = alertDatabase.getUsername().toUpperCase();
     }
    return user;
  }
  
  /**
  * Gets the selected trigger.
  * 
  * @return The selected trigger.
  */
  public int getSelectedTrigger() {
    // getSelectedRow returns -1 when nothing is selected, and that falls back to row 0, so the
    // edit wizard acts on the first listed trigger (dropTrigger needs a selected row). An empty ID
    // array makes the lookup throw ArrayIndexOutOfBoundsException.
    int iRow = jTableTrigger.getSelectedRow();
    if (iRow < 0) { iRow = 0; }
    // The view row is used directly as an index into the model's ID array, so this holds only
    // while view rows and model rows are in the same order.
    int[] triggerID = ((AlertTableModel)jTableTrigger.getModel()).getTriggerID();
    return triggerID[iRow];
  }
  
  /**
  * Gets the sttus bar.
  * 
  * @return statusBar The status bar.
  */
  public StatusBar getStatusBar() {
    return statusBar;
  }

  /**
  * Registries an alert database.
  * 
  * @param adb The database to be registried.
  */
  public void registryDatabase(AlertDatabase adb) {
    alertDatabase = adb;
  }
  
  /**
  * Registries main frame.
  * 
  * @param jAppFrame The main frame.
  */
  public void registryFrame(JFrame jAppFrame) {
    jFrame = jAppFrame;
  }
  
  /**
 * Registries menu bar.
 * 
 * @param alertMenuBar The menu bar.
 */
  public void registryMenuBar(AlertMenuBar alertMenuBar) {
    amb = alertMenuBar;
  }
  
  /**
  * Registries status bar.
  * 
  * @param stb The status bar.
  */
  public void registryStatusBar(StatusBar stb) {
    statusBar = stb;
  }
  
  /**
  * Registries trigger table.
  * 
  * @param triggerTable The trigger table.
  */
  public void registryTableTrigger(JTable triggerTable) {
    jTableTrigger = triggerTable;
  }
  
  /**
   * Sets the proxy.
   * 
   * @param proxySet Says if the proxy is set.
   * @param proxyHost The proxy host.
   * @param proxyPort The proxy port.
   */
  public void setProxy(String proxySet, String proxyHost, String proxyPort) throws Exception {
    // Without a registered database the call does nothing and throws nothing.
    if (alertDatabase != null) {
      alertDatabase.setProxy(proxySet, proxyHost, proxyPort);
    } 
  }
  
  /**
   * Gets the proxy set.
   * 
   * @return proxySet The proxy set.
   */
  public String getProxySet() {
    // proxySet and proxyPort read static AlertDatabase fields but give "" while no database is
    // registered.
    String proxy = "";
    if (alertDatabase != null) {
      proxy = AlertDatabase.proxySet;
    }
    return proxy;
  }
  
  /**
   * Gets the proxy host.
   * 
   * @return proxyHost The proxy host.
   */
  public String getProxyHost() {
    // Unlike the other two proxy getters, this one reads the static field whether or not a
    // database is registered.
    return AlertDatabase.proxyHost;
  }
  
  /**
   * Gets the proxy port.
   * 
   * @return proxyPort The proxy port.
   */
  public String getProxyPort() {
    String proxy = "";
    if (alertDatabase != null) {
      proxy = AlertDatabase.proxyPort;
    }
    return proxy;
  }
  
  /**
  * Gets the schemas.
  * 
  * @return vSchemas The vector with the current schemas.
  */
  public Vector getSchemas() {
    Vector vSchemas = new Vector();
    if (alertDatabase != null) {
      try {
        vSchemas = alertDatabase.getSchemas();
      } catch (Exception e) {
        String strError = "Exception in AlertController, getSchemas():";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return vSchemas;
  }

  /**
  * Gets the trigger recipient.
  * 
  * @param triggerID The triggerID to find recipient.
  * @return atr The AlertTriggerRecipient.
  */
  public AlertTriggerRecipient getRecipient(int triggerID) {
    // Returns null when there is no database or the lookup fails, so callers must check;
    // getTrigger, getSender, getText and getTextVariable behave the same way.
    AlertTriggerRecipient atr = null;
    if (alertDatabase != null) {
      try {
        atr = alertDatabase.getRecipient(triggerID);
      } catch (Exception e) {
        String strError = "Exception in AlertController, getRecipient():";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return atr;
  }

  /**
  * Gets the trigger table.
  * 
  * @return jTableTrigger The current trigger table.
  */
  public JTable getTableTrigger() {
    return jTableTrigger;
  }
  
  /**
  * Gets the tables.
  * 
  * @param schema The schema of tables.
  * @param type The table type.
  * @return vTables The vector with names of tables.
  */
  public Vector getTables(String schema, String type) {
    Vector vTables = new Vector();
    if (alertDatabase != null) {
      try {
        vTables = alertDatabase.getTableNames(null, schema, null, type);    
      } catch (Exception e) {
        String strError = "Exception in AlertController, getTables(schema, type):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return vTables;
  }
   
  /**
  * Enables disables menu.
  */
  public void setMenuBarEnableDisable() {
    // Requires registryMenuBar to have been called first, or this throws NullPointerException.
    amb.setMenuEnableDisable();
  }

  /**
  * Sets statusbar message.
  * 
  * @param message The status bar message.
  */
  public void setStatusBarMessage(String message) {
    ((javax.swing.JLabel)statusBar.getComponent(0)).setText(message);  
  }
    
 /**
 * Repaints the trigger table with new configuration.
 */
  public void setTableTrigger() {
    try {
      // A fresh model replaces the old one on every call, which clears the table selection.
      AlertTableModel dataModel = new AlertTableModel("", "", AlertTableModel.SHOW_TRIGGERS);
      jTableTrigger.setModel(dataModel);
      jTableTrigger.sizeColumnsToFit(true);
      jTableTrigger.setCellSelectionEnabled(false);
    } catch (Exception e){
      String strError = "Exception in AlertController, setTableTriger():";
      strError += e.getMessage() + ".";
      writeLog(strError);
    }
  }
  
/**
 * Sets bConnected flag.
 * 
 * @param connected The boolean for connected variable.
**/
  public void setConnected(boolean connected) {
    bConnected = connected;
  }
  
  /**
  * Creates a trigger into class.
  * 
  * @param triggerID The trigger ID.
  * @param trgSchema The trigger shcema.
  * @param schemaSrc1 The source 1 schema.
  * @param schemaSrc2 The source 2 schemas.
  * @param tableSrc1 The source 1 tables.
  * @param tableSrc2 The source 2 tables.
  * @param columnSrc1 The source 1 columns.
  * @param columnSrc2 The source 2 columns.
  * @param columnDisp The display columns.
  * @param name The name of trigger.
  * @param description The trigger description.
  * @param insert The flag for insert operation.
  * @param update The flag for update operation.
  * @param delete The flag for delete operation.
  * @param text The text.
  * @param sender The sender.
  * @param triggerStmt The trigger statement.
  * @param eachRow The flag to generate trigger for each row.
  * @param when The complementary trigger filter.
  * @param afterBefore The flag for trigger after or before.
  * @param body The message body.
  * @param colShuttle The string for column 'is in' shuttle.
  * @return The trigger ID.
  */
  public int createTrigger(int triggerID, String trgSchema, String schemaSrc1, String tableSrc1, String[] columnSrc1,
      String name, String schemaSrc2, String tableSrc2, String[] columnSrc2, String[] columnDisp, String triggerStmt, 
      int text, int sender, String description, int insert, int update, int delete, int eachRow, 
      String when, int afterBefore, String body, String colShuttle) {
    // Returns 0 when there is no database or the creation throws.
    int iTriggerID = 0;
    if (alertDatabase != null) {
      try {
        iTriggerID = alertDatabase.createTrigger(triggerID, trgSchema, schemaSrc1, tableSrc1, columnSrc1, name, 
                                                 schemaSrc2, tableSrc2, columnSrc2, columnDisp, triggerStmt,
                                                 text, sender, description, insert, update, delete, eachRow, 
                                                 when, afterBefore, body, colShuttle);
      } catch (Exception e) {
        String strError = "Exception in AlertController, createTrigger(...):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return iTriggerID;
  }
  
/**
 * Gets all triggers.
 * 
 * @return Vector with current triggers.
 */
  public Vector getTriggers() throws Exception {
    Vector vTrigger = new Vector();
    if (alertDatabase != null) {
      // Unlike most methods here, database exceptions propagate to the caller instead of being
      // logged.
      return alertDatabase.getTriggers();
    }
    return vTrigger;
  }

  /**
  * Gets the trigger.
  * 
  * @param triggerID The trigger to get.
  * @return The trigger's table/columns.
  */
  public AlertTriggerTableColumns getTrigger(int triggerID) {
    AlertTriggerTableColumns attc = null;
    if (alertDatabase != null) {
      try {
        attc = alertDatabase.getTrigger(triggerID);
      } catch (Exception e) {
        String strError = "Exception in AlertController, getTrigger(triggerID):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return attc;
  }
  
 /**
 * Creates and gets the AlertLogin dialog.
 * @return The AlertLogin dialog.
 */
  public AlertLogin getLogin() {
    AlertLogin alg = null;
    try{
      alg = new AlertLogin(jFrame);
    } catch(Exception e){
      String strError = "Exception in AlertController, getLogin():";
      strError += e.getMessage() + ".";
      writeLog(strError);
    }
    return alg;
  }
  
 /**
 * Creates and gets he AlertWizard dialog.
 * @param edit If it is edit call (not create trigger).
 * @return The AlertWizard dialog.
 */
  public AlertWizard getWizard(boolean edit) {
    // The wait cursor covers the wizard construction only; edit mode passes the ID of the selected
    // trigger.
    jFrame.setCursor(Cursor.getPredefinedCursor(java.awt.Frame.WAIT_CURSOR));
    AlertWizard aw = null;
    if (edit) {
      aw = new AlertWizard(jFrame,"Alert Generator Tool: Create Trigger Wizard", true, (AlertController.getInstance().getSelectedTrigger()));
    } else {
      aw = new AlertWizard(jFrame,"Alert Generator Tool: Create Trigger Wizard", true);
    }
    jFrame.setCursor(Cursor.getPredefinedCursor(java.awt.Frame.DEFAULT_CURSOR));
    return aw;
  }

  /**
  * Drop selected trigger from the trigger table.
  */
  public void dropTrigger() {
    // With no row selected, nothing is dropped.
    if (alertDatabase != null && jTableTrigger.getSelectedRow() >= 0) {
      try {
        int triggerID = getSelectedTrigger();
        alertDatabase.dropTrigger(triggerID, true);
      } catch (Exception e) {
        String strError = "Exception in AlertController, dropTrigger():";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
  }
  
  /**
  * Deletes the trigger from Alert Database.
  * 
  * @param triggerID The ID of the trigger to remove.
  */
  public void deleteTrigger(int triggerID) {
    if (alertDatabase != null) {
      try {
        alertDatabase.deleteTrigger(triggerID);
      } catch (Exception e) {
        String strError = "Exception in AlertController, deleteTrigger(triggerID):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }    
  }
  
  /**
  * Gets the texts.
  * 
  * @param table The trigger table.
  * @return v The vector with table's texts.
  */
  public Vector getTexts(String table) {
    Vector v = new Vector();
    if (alertDatabase != null) {
      try {
        v = alertDatabase.getTexts(table);
      } catch (Exception e) {
        String strError = "Exception in AlertController, getTexts(table):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return v;
  }

/**
 * Gets sender.
 * @param id The ID of sender.
 * @return The AlertTriggerSender.
 */
  public AlertTriggerSender getSender(int id) {
    AlertTriggerSender ats = null;
    if (alertDatabase != null) {
      try {
        ats = alertDatabase.getSender(id);
      } catch (Exception e) {
        String strError = "Exception in AlertController, getSender(id):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return ats;
  }

 /**
  * Gets the text message from ID.
  * @param id The text ID.
  * @return The AlertTriggerText.
  */
  public AlertTriggerText getText(int id) {
    AlertTriggerText att = null; 
    if (alertDatabase != null) {
      try {
        att = alertDatabase.getText(id);
      } catch (Exception e) {
        String strError = "Exception in AlertController, getTexts(id):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return att;
  }
  
  /**
  * Gets the table's text variables.
  * @param schema The schema.
  * @param table The table to find the text variables.
  * @return The text variables.
  */
  public Vector getTextVariables(String schema, String table) {
    Vector vVariables = new Vector();
    if (alertDatabase != null) {
      // There is no try block, so any runtime exception from the database reaches the caller; the
      // same holds for the two methods below.
      vVariables = alertDatabase.getTextVariables(schema, table);
    }
    return vVariables;
  }
  
  /**
  * Verifies if name is already in use.
  * @param name The variable name.
  * @return True if name is already in use (variable table).
  */
  public boolean verifyTextVariableName(String name) {
    boolean bTVN = false;
    if (alertDatabase != null) {
      bTVN = alertDatabase.verifyTextVariableName(name);
    }
    return bTVN;
  }
  
  /**
  * Gets the text variable.
  * @param id The ID of the text variable.
  * @return The text variable.
  */
  public AlertTriggerTextVariable getTextVariable(int id) {
    AlertTriggerTextVariable attv = null;
    if (alertDatabase != null) {
      attv = alertDatabase.getTextVariable(id);
    }
    return attv;  
  }
  
  /**
  * Gets the text variable names.
  * @return The text variable names.
  */
  public String[] getTextVarNamesForReplace() {
    String[] str = null;
    
    if (alertDatabase != null) {
      try {
        str = alertDatabase.getTextVarNamesForReplace();
      } catch (Exception e) {
        String strError = "Exception in AlertController, getTextVariablesForReplace():";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return str;
  }
  
  /**
  * Replaces the text variable names with format {0} = variable.
  * @param msgBody The message body.
  * @return The message body with text variable replaced.
  */
  public String replaceTextVarNames(String msgBody) {
    // Without a database the names array is null and is passed to the formatter as is.
    return AlertMessageFormat.format(msgBody, getTextVarNamesForReplace());
  }
  
  /**
  * Reverts the text variable names replaced.
  * @param msgBody The message body.
  * @return The message body with text variable in original.
  */
  public String revertReplaceTextVarNames(String msgBody) {
    return AlertMessageFormat.reverseFormat(msgBody, getTextVarNamesForReplace());
  }

  /**
  * Gets the senders.
  * @return The senders.
  */
  public Vector getSenders() {
    Vector vSenders = new Vector();
    if (alertDatabase != null) {
      try {
        vSenders = alertDatabase.getSenders();
      } catch (Exception e) {
        String strError = "Exception in AlertController, getSenders():";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return vSenders;
  }
  
  /**
  * Updates the sender.
  * @param ats The AlertTriggerSender object to update.
  * @return -1 on a unique constraint violation (ORA-00001), otherwise -10000.
  */
  public int updateSender(AlertTriggerSender ats) {
    // -10000 is returned both on success and on any failure other than a duplicate, so callers can
    // only single out the duplicate case.
    int iMsg = -10000;
    if (alertDatabase != null) {
      try {
        alertDatabase.updateSender(ats);
      } catch (Exception e) {
        String strError = "Exception in AlertController, updateSender(ats):";
        strError += e.getMessage() + ".";
        writeLog(strError);
        // ORA-00001 is the Oracle unique-constraint violation; it is found by searching the
        // exception message text.
        if (e.getMessage().indexOf("ORA-00001") != -1) {
          iMsg = -1;
        }
      }
    }
    return iMsg;
  }

  /**
  * Updates the text.
  * @param att The AlertTriggerText object to update.
  * @return True if update was success, otherwise false.
  */
  public boolean updateText(AlertTriggerText att) {
    // false covers both a missing database and a failed update.
    boolean bUpd = false;
    if (alertDatabase != null) {
      try {
        bUpd = alertDatabase.updateText(att);
      } catch (Exception e) {
        String strError = "Exception in AlertController, updateText(att):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return bUpd;
  }
    
  /**
  * Updates the text variable.
  * @param attv The AlertTriggerTextVariables to update.
  * @return True if update was success, otherwise false.
  */
  public boolean updateTextVariable(AlertTriggerTextVariable attv) {
    boolean bUpd = false;
    if (alertDatabase != null) {
      try {
        bUpd = alertDatabase.updateTextVariable(attv);
      } catch (Exception e) {
        String strError = "Exception in AlertController, updateTextVariable(attv):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return bUpd;
  }

  /**
* Inserts the sender.
* @param ats The AlertTriggerSender to insert.
* @return sequence ID.
*/
  public int insertSender(AlertTriggerSender ats) {
    // Returns 0 when there is no database or the insert fails for another reason, and -1 on a
    // unique-constraint violation.
    int iIns = 0;
    if (alertDatabase != null) {
      try {
        iIns = alertDatabase.insertSender(ats);
      } catch (Exception e) {
        String strError = "Exception in AlertController, insertSender(ats):";
        strError += e.getMessage() + ".";
        writeLog(strError);
        if (e.getMessage().indexOf("ORA-00001") != -1) {
          iIns = -1;
        }
      }
    }
    return iIns;
  }

  /**
  * Inserts the text.
  * @param att The AlertTriggerText to insert.
  * @return sequence ID. 
  */
  public int insertText(AlertTriggerText att) {
    int iIns = 0;
    if (alertDatabase != null) {
      try {
        iIns = alertDatabase.insertText(att);
      } catch (Exception e) {
        String strError = "Exception in AlertController, insertText(att):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return iIns;
  }
  
  /**
  * Inserts the text variable.
  * @param attv The AlertTriggerTextVariable to insert.
  * @return sequence ID.
  */
  public int insertTextVariables(AlertTriggerTextVariable attv) {
    int iIns = 0;
    if (alertDatabase != null) {
      try {
        iIns = alertDatabase.insertTextVariables(attv);
      } catch (Exception e) {
        String strError = "Exception in AlertController, insertTextVariable(attv):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return iIns;
  }

 /**
  * Deletes the sender.
  * @param ats The AlertTriggerSender to delete.
  * @return True if deleted, otherwise false.
  */
  public boolean deleteSender(AlertTriggerSender ats) {
    boolean bDel = false;
    if (alertDatabase != null) {
      try {
        bDel = alertDatabase.deleteSender(ats);
      } catch (Exception e) {
        String strError = "Exception in AlertController, deleteSender(ats):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return bDel;
  }

  /**
  * Deletes the text.
  * @param att The AlertTriggerText to delete.
  * @return True if deleted, otherwise false. 
  */
  public boolean deleteText(AlertTriggerText att) {
    boolean bDel = false;
    if (alertDatabase != null) {
      try {
        bDel = alertDatabase.deleteText(att);
      } catch (Exception e) {
        String strError = "Exception in AlertController, deleteText(att):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return bDel;
  }

  /**
  * Deletes the text variable.
  * @param attv The AlertTriggerTextVariable to delete.
  * @return True if deleted, otherwise false. 
  */
  public boolean deleteTextVariable(AlertTriggerTextVariable attv) {
    boolean bDel = false;
    if (alertDatabase != null) {
      try {
        bDel = alertDatabase.deleteTextVariable(attv);
      } catch (Exception e) {
        String strError = "Exception in AlertController, deleteTextVariable(att):";
        strError += e.getMessage() + ".";
        writeLog(strError);
      }
    }
    return bDel;
  }

  /**
  * Centralize the object.
  * @param c The object to center the window.
  */
  public static void windowCenter(java.awt.Component c){
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Clamping to the screen keeps the computed location at or above zero; only the Dimension
    // returned by getSize is changed, not the component's size.
    Dimension frameSize = c.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    // For a 1280x800 screen and a 400x300 window the location is (440, 250).
    c.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
  }
  
  /**
  * Adds the connectString to properties file.
  * @param connString The connStirngUsed.
  */
  public void addConnectString(String connString) {
    try { 
      Properties alertProps = new Properties();
      // The path is relative, so it resolves against the working directory of the process.
      FileInputStream in = new FileInputStream("oracle/mobile/tools/alert/properties/AlertGenerator.properties");
      alertProps.load(in);
      in.close();
      // Properties.contains checks stored values, not keys, so a connect string already held in
      // any slot leaves the list unchanged and the file is rewritten with the same entries.
      if (!alertProps.contains(connString)) {
        // Slots shift from the top down so each value is copied before it is overwritten; slot 9
        // moves into 10 and the old slot 10 is dropped. With A in slot 1 and B in slot 2, adding C
        // leaves C in 1, A in 2 and B in 3. A slot missing from the file moves as "".
        alertProps.put("connString[10]", alertProps.getProperty("connString[9]", ""));
        alertProps.put("connString[9]", alertProps.getProperty("connString[8]", ""));
        alertProps.put("connString[8]", alertProps.getProperty("connString[7]", ""));
        alertProps.put("connString[7]", alertProps.getProperty("connString[6]", ""));
        alertProps.put("connString[6]", alertProps.getProperty("connString[5]", ""));
        alertProps.put("connString[5]", alertProps.getProperty("connString[4]", ""));
        alertProps.put("connString[4]", alertProps.getProperty("connString[3]", ""));
        alertProps.put("connString[3]", alertProps.getProperty("connString[2]", ""));
        alertProps.put("connString[2]", alertProps.getProperty("connString[1]", ""));
        alertProps.put("connString[1]", connString);
      }
      
      // Reading must be finished and the input closed before this line, because opening a
      // FileOutputStream on the same path truncates the file.
      FileOutputStream out = new FileOutputStream("oracle/mobile/tools/alert/properties/AlertGenerator.properties");
      try {
        alertProps.save(out, "---Add Connect String---");
      } finally {
        out.close();
      }
    } catch(Exception e) {
      String strError = "Exception in AlertController, addConnectString(connString):";
      strError += e.getMessage() + ".";
      writeLog(strError);
    }
  }
  
  /**
  * Sets the connection.
  *  @param username The username used to connect database.
  *  @param password The password used to connect database.
  *  @param connectString the connectString used to connect database.
  *  @return bConnected if connection successfully. 
  */
  public boolean setConnection(String username, String password, String connectString) {
    try {
      // The first login creates the database object; later logins reconnect the existing one.
      if (alertDatabase == null) {
        alertDatabase = AlertDatabase.getInstance(username, password, connectString);
      } else {
        alertDatabase.setConnection(username, password, connectString);
      }
      // The connect string is recorded only after the connection call returned without an
      // exception.
      addConnectString(connectString);
      // The flag is set before the status, menu and table refreshes run.
      setConnected(true);
      setStatusBarMessage("Connected - " + username.toUpperCase() + "@" + connectString);
      setMenuBarEnableDisable();
      setTableTrigger();
    } catch (Exception e) {
      // On any failure the database reference is dropped, so every delegating method returns its
      // empty default until a later connection succeeds. A null username also ends here, because
      // toUpperCase runs inside the try.
      alertDatabase = null;
      bConnected = false;
      setMenuBarEnableDisable();
      setStatusBarMessage("Not connected.");
      setTableTrigger();
      writeLog("Exception in AlertController, setConnection(username, password, connectString):" + e.getMessage());
    }
    return bConnected;
  }
  
  /**
  * Returns a boolean to indicate if object is connected or not.
  * @return true if connected, otherwise false.
  */
  public boolean getConnected() {
    return bConnected;
  }

  /**
 * Gets the connectString from properties file.
 * @return The vector with connectString.
 */
  public Vector getConnectString() {
    Vector vConn = new Vector();
    try { 
      Properties alertProps = new Properties();
      FileInputStream in = new FileInputStream("oracle/mobile/tools/alert/properties/AlertGenerator.properties");
      alertProps.load(in);
      in.close();
 
      // Slots 1 to 10 are read in order, so the vector lists the most recently added connect
      // string first; missing or blank slots are skipped.
      for (int i = 1; i < 11; i++) {
        if (alertProps.get("connString[" + i + "]") != null  &&
            !((String)alertProps.get("connString[" + i + "]")).trim().equals("")) {
          vConn.addElement((String)alertProps.get("connString[" + i + "]"));
        }
      }
    } catch(Exception e) {
      String strError = "Exception in AlertController, addConnectString(connString):";
      strError += e.getMessage() + ".";
      writeLog(strError);
    }
    return vConn;
  }
  
 /**
 * This method is responsible to write any errors in log file to analise and debug.
 * 
 * @param log The message to be written into log file.
**/
  public static void writeLog(String log) {
    // Static, so it can be called before any database instance exists.
    AlertDatabase.writeLog(log);
  }
}
