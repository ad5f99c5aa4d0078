/*
 * Reads alert configuration (parameters, triggers, their tables and columns, senders, texts and
 * text variables) from the OM_ALERT_* tables over one default server-side JDBC connection, and
 * writes entries to the alert log table. Callers get the shared instance through getInstance; its
 * constructor opens the connection, and every query method then reads the static conn field
 * directly. A typical flow loads a trigger with getTrigger, its tables with getTriggerTables, and
 * turns them into a recipient query with mountSQL. mountSQL records the display column names in
 * vColumnsDisp, so getRecipient must run after mountSQL on the same instance. Most readers catch
 * and print their own errors and return a default value instead of throwing. setProxy copies proxy
 * settings from getProxyParameters into JVM-wide system properties.
 */
package oracle.mobile.tools.alert.jsproc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Lazily created singleton, so the connection and the display-column list are shared by every
 * caller in the JVM.
 */
public class AlertInternalConnection {
    /**
     * Volatile so that a thread taking the unsynchronized fast path in getInstance sees a fully
     * constructed instance.
     */
    private static volatile AlertInternalConnection alertInternalConnection = null;

  /**
   * Static and opened once by getConnection; every query method uses this field directly rather
   * than calling getConnection.
   */
  private static Connection conn = null;

    /**
     * Column names of the DISPLAY tables, in the order mountSQL emitted them; getRecipient reads
     * entries 0 and 1 by position, so this list ties the two calls together.
     */
    private Vector vColumnsDisp = new Vector();

    /**
     * Parameter names stored in OM_ALERT_PARAMETERS and also used as the system property keys that
     * setProxy writes.
     */
    private static String PROXYPARAMSET = "proxySet";

    private static String PROXYPARAMHOST = "proxyHost";

    private static String PROXYPARAMPORT = "proxyPort";

  /**
   * Result-set column labels, matching the aliases and column names in the SELECT statements
   * below.
   */
  private static String PARAM_NAME = "param_name";

  private static String PARAM_VALUE = "param_value";

  private static String SENDER_ID = "sender_id";

  private static String SENDER_NAME = "sender_name";

  private static String SENDER_TYPE_ADDRESS = "sender_address_type";

  private static String SENDER_ADDRESS = "sender_address";

  private static String SENDER_DESCRIPTION = "sender_description";

  private static String TEXT_ID = "text_id";

  private static String TEXT_TITLE = "text_title";

  private static String TEXT_BODY = "text_body";

  private static String TRIGGER_ID = "trigger_id";

  private static String TRIGGER_NAME = "trigger_name";

  private static String TRIGGER_DESCRIPTION = "trigger_description";

    private static String TRIGGER_TABLE_ID = "trigger_table_id";

    private static String TRIGGER_TABLE_NAME = "trigger_table_name";

    private static String TRIGGER_TABLE_SCHEMA = "trigger_table_schema";

    private static String TRIGGER_TABLE_TYPE = "trigger_table_type";

    private static String TRIGGER_COLUMN_ID = "trigger_column_id";

    private static String TRIGGER_COLUMN_NAME = "trigger_column_name";

    private static String TRIGGER_COLUMN_COND_SEQ =
        "trigger_column_cond_seq";

    private static String VAR_ID = "var_id";

    private static String VAR_VALUE = "var_value";

    private static String VAR_MAX = "var_max";

    /**
     * Key of the row in OM_ALERT_PARAMETERS whose value getMsgSizeParameter parses as an integer.
     */
    private static String PAR_MSG_NAME = "MaxSizeMsg";

    private static int PAR_MSG_SIZE = 0;

    /**
     * Private so instances come only from getInstance; opening the connection here guarantees conn
     * is set before any query method runs.
     */
    private AlertInternalConnection() throws SQLException {
        this.getConnection();
    }

    /**
     * Double-checked creation: the first null test avoids locking once the instance exists, and
     * the second, inside the lock, stops two threads that both saw null from each building an
     * instance.
     */
    public static AlertInternalConnection getInstance() throws Exception {
      if (alertInternalConnection == null) {
        // Class.forName on this class's own name returns the same Class object as the class
        // literal, so this locks on the class itself.
        synchronized (Class.forName("oracle.mobile.tools.alert.jsproc."+
                                    "AlertInternalConnection")) {
                if (alertInternalConnection == null){
                    alertInternalConnection = new AlertInternalConnection();
                }
            }
        }
        return alertInternalConnection;
    }

    /**
     * Opens the connection only on the first call and returns the same static connection
     * afterwards.
     */
    public Connection getConnection() throws SQLException {
      if (conn == null) {
            // The default connection URL gives the database session the code is already running
            // in, so no user, password or host is needed.
            conn = DriverManager.getConnection("jdbc:default:connection:");
        }
        return conn;
    }

    /**
     * Returns the value of the OracleMobileAlertServer parameter, or an empty string when the row
     * is missing or the query fails.
     */
    public String getServer() throws SQLException {
        String sql =
			"SELECT param_name, param_value " +
			"FROM OM_ALERT_PARAMETERS " +
			"WHERE param_name = 'OracleMobileAlertServer'";

        PreparedStatement pstmt = null;

        ResultSet rs = null;

        String sServer = "";

        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();

            // If several rows matched, the last one read wins.
            while (rs.next()) {
                sServer = rs.getString(PARAM_VALUE);
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getServer():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            } catch (Exception e) {
                System.out.println("Error in AlertCallOracleMobile.getServer(), finally:" +
                                   e.getMessage());
            }
        }
        return sServer;
    }

  /**
   * Unlike the readers, this does not catch errors: a failed insert propagates to the caller as
   * SQLException, and the statement is still closed by the finally block. The timestamp comes from
   * the database's SYSDATE, not from the JVM clock.
   */
  public void writeLog(String log, String triggerName,
                       String action) throws SQLException {
    String sInsert =
      "INSERT INTO OMALERT.OM_ALERT_LOG(TEXT_LOG, LOG_DATE," +
      " LOG_TRIGGER, LOG_ACTION) " +
      "VALUES (?, SYSDATE, ?, ?)";

      // Prepared outside the try, so a failure here propagates before there is anything to close.
      PreparedStatement stmtInsert = conn.prepareStatement(sInsert);

      try {
        stmtInsert.setString(1, log);

        stmtInsert.setString(2, triggerName);

        stmtInsert.setString(3, action);

        stmtInsert.execute();
      } finally {
        stmtInsert.close();
      }
  }

  /**
   * Resolves the sender in two queries: first the trigger's sender_id, then that sender's row.
   * Returns null when either lookup finds nothing or an error is printed.
   */
  public AlertSender getSender(int triggerID) throws SQLException {
      AlertSender alertSender = null;

      int iSenderID = 0;

      String sql =
      "SELECT sender_id, sender_name, sender_address_type," +
      "        sender_address, sender_description " +
      "FROM OM_ALERT_SENDER " +
      "WHERE sender_id = ?";

      String sqlTrigger =
          "SELECT sender_id FROM OM_ALERT_TRIGGER " +
          "WHERE trigger_id = ?";

      PreparedStatement pstmt = null;

        PreparedStatement pstmtTrigger = null;

        ResultSet rs = null;

        try {
            // Step one: if no trigger row matches, iSenderID stays 0, and the second query then
            // looks up sender_id 0.
            pstmtTrigger = conn.prepareStatement(sqlTrigger);
            pstmtTrigger.setInt(1, triggerID);
            pstmtTrigger.executeQuery();
            rs = pstmtTrigger.getResultSet();
            // Only the first trigger row is used; trigger_id is expected to identify one trigger.
            if (rs.next()) {
                iSenderID = rs.getInt(SENDER_ID);
            }
            pstmtTrigger.close();

            // The same rs variable is reused for the second query, so the finally block only
            // closes this later result set.
            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, iSenderID);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();

            // If more than one sender row matched, the last one read is returned.
            while (rs.next()) {
                int iID = rs.getInt(SENDER_ID);

        String sName = rs.getString(SENDER_NAME);

        String sType = rs.getString(SENDER_TYPE_ADDRESS);

        String sAddress = rs.getString(SENDER_ADDRESS);

        String sDescription = rs.getString(SENDER_DESCRIPTION);

        alertSender =
                new AlertSender(iID, sName, sType, sAddress, sDescription);
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getSender():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (pstmtTrigger != null) pstmtTrigger.close();
            } catch (Exception e) {
                System.out.println("Error in AlertCallOracleMobile.getSender(), finally:" +
                                   e.getMessage());
            }
        }
        return alertSender;
  }

  /**
   * Same two-step lookup as getSender, but through the trigger's text_id into OM_ALERT_TEXT.
   * Returns null when nothing matches or on a printed error.
   */
  public AlertText getText(int triggerID) throws SQLException {
      AlertText alertText = null;
      
      int iTextID = 0;

      String sql = "SELECT text_id, text_title, text_body " +
                    "FROM OM_ALERT_TEXT " +
                    "WHERE text_id = ?";

      String sqlTrigger =
          "SELECT text_id FROM OM_ALERT_TRIGGER " +
          "WHERE trigger_id = ?";
      
      PreparedStatement pstmt = null;

        PreparedStatement pstmtTrigger = null;

        ResultSet rs = null;

        try {
            // With no matching trigger, iTextID stays 0 and the next query looks up text_id 0.
            pstmtTrigger = conn.prepareStatement(sqlTrigger);
            pstmtTrigger.setInt(1, triggerID);
            pstmtTrigger.executeQuery();
            rs = pstmtTrigger.getResultSet();
            if (rs.next()) {
                iTextID = rs.getInt(TEXT_ID);
            }
            pstmtTrigger.close();

            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, iTextID);
      pstmt.executeQuery();
      rs = pstmt.getResultSet();

            // The last matching row wins if text_id is not unique.
            while (rs.next()) {
                int iID = rs.getInt(TEXT_ID);

        String sTitle = rs.getString(TEXT_TITLE);

        String sBody = rs.getString(TEXT_BODY);

        alertText = new AlertText(iID, sTitle, sBody);
      }
      rs.close();
      pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getText():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (pstmtTrigger != null) pstmtTrigger.close();
            } catch (Exception e) {
                System.out.println("Error in AlertCallOracleMobile.getText(), finally:" +
                                   e.getMessage());
            }
        }
        return alertText;
  }

    /**
     * Loads one trigger row, including its text and sender ids, into an AlertTrigger; returns null
     * when no row matches or the query fails.
     */
    public AlertTrigger getTrigger(int id) throws SQLException {
        AlertTrigger alertTrigger = null;
        String sql = "SELECT trigger_id, trigger_name, trigger_description, text_id, sender_id " +
                     "FROM OM_ALERT_TRIGGER " +
                     "WHERE trigger_id = ?";
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, id);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();
            // The last row read wins if trigger_id matches several rows.
            while (rs.next()) {
                
                // Trigger's information
                int iID = rs.getInt(TRIGGER_ID);
                String sName = rs.getString(TRIGGER_NAME);
                String sDesc = rs.getString(TRIGGER_DESCRIPTION);
                int iTextID = rs.getInt(TEXT_ID);
                int iSenderID = rs.getInt(SENDER_ID);
                
                alertTrigger = new AlertTrigger(iID, sName, sDesc, iTextID, iSenderID);
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getTrigger(" + id + "):" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            }catch(Exception e){
                System.out.println("Error in AlertCallOracleMobile.getTrigger(" + id + "), finally:" +
                                   e.getMessage());
            }
        }
        return alertTrigger;
    }
    
    /**
     * Returns one AlertTriggerTable per row linked to the trigger. The result is empty when none
     * match, and also when alertTrigger is null, because the resulting NullPointerException is
     * caught and printed.
     */
    public Vector getTriggerTables(AlertTrigger alertTrigger) throws SQLException {
        Vector vTables = new Vector();
        String sql = "SELECT trigger_table_id, trigger_table_name, trigger_table_schema, " +
                            "trigger_table_type, trigger_id " +
                     "FROM OM_ALERT_TRIGGER_TABLE " +
                     "WHERE trigger_id = ?";
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            pstmt = conn.prepareStatement(sql);
            // Dereferencing the argument inside the try is what turns a null trigger into an empty
            // result instead of an exception.
            pstmt.setInt(1, alertTrigger.getID());
            pstmt.executeQuery();
            rs = pstmt.getResultSet();
            while (rs.next()) {
                int iID = rs.getInt(TRIGGER_TABLE_ID);
                String sName = rs.getString(TRIGGER_TABLE_NAME);
                String sSchema = rs.getString(TRIGGER_TABLE_SCHEMA);
                String sType = rs.getString(TRIGGER_TABLE_TYPE);
                int iTriggerID = rs.getInt(TRIGGER_ID);
                
                vTables.addElement(new AlertTriggerTable(iID, sName, sSchema, sType, iTriggerID));
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getTriggerTables():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            }catch(Exception e){
                System.out.println("Error in AlertCallOracleMobile.getTriggerTables(), finally:" +
                                   e.getMessage());
            }
        }
        return vTables;
    }
    
    /**
     * Returns the table's columns sorted by their condition sequence. mountSQL relies on that
     * order to emit display columns in sequence and to key source columns by sequence number.
     */
    public Vector getTriggerColumns(AlertTriggerTable alertTriggerTable) throws SQLException {
        Vector vColumns = new Vector();
        String sql = "SELECT trigger_column_id, trigger_column_name, " +
                            "trigger_column_cond_seq, trigger_table_id " +
                     "FROM OM_ALERT_TRIGGER_COLUMN " +
                     "WHERE trigger_table_id = ? " +
                     "ORDER BY trigger_column_cond_seq";
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, alertTriggerTable.getID());
            pstmt.executeQuery();
            rs = pstmt.getResultSet();
            while (rs.next()) {
                int iID = rs.getInt(TRIGGER_COLUMN_ID);
                String sName = rs.getString(TRIGGER_COLUMN_NAME);
                int iSeq = rs.getInt(TRIGGER_COLUMN_COND_SEQ);
                int iTableID = rs.getInt(TRIGGER_TABLE_ID);
                vColumns.addElement(new AlertTriggerColumn(iID, sName, iSeq, iTableID));
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getTriggerColumns():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            }catch(Exception e){
                System.out.println("Error in AlertCallOracleMobile.getTriggerColumns(), finally:" +
                                   e.getMessage());
            }
        }
        return vColumns;
    }
    
    /**
     * Builds the recipient SELECT from the trigger's tables. DISPLAY tables go into FROM and their
     * columns into the select list. SOURCE1 and SOURCE2 columns are keyed by sequence and paired
     * into equality conditions, with the SOURCE1 column name used to look up the value in values.
     * Example: DISPLAY HR.EMP with NAME, PHONE; SOURCE1 column ID at seq 1; SOURCE2 column EMP_ID
     * at seq 1; values ID=42 gives SELECT EMP.NAME, EMP.PHONE / FROM HR.EMP / WHERE EMP_ID='42'.
     */
    public String mountSQL(Vector vTables, Hashtable values) throws SQLException {
        StringBuffer sbColDisp = new StringBuffer();
        StringBuffer sbColSource = new StringBuffer();
        StringBuffer sbTab = new StringBuffer();
        AlertTriggerTable alertTable = null;
        Vector vColumns = new Vector();
        Hashtable hCols1 = new Hashtable();
        Hashtable hCols2 = new Hashtable();
        
        // Clear private member vColumnsDisp
        vColumnsDisp.clear();
        
        // The display list is cleared first so that the names from a previous mountSQL call never
        // leak into the next getRecipient. A null vTables yields a query with empty SELECT and
        // FROM parts.
        if(vTables != null) {
            for(int i=0; i<vTables.size(); i++) {
                alertTable = (AlertTriggerTable) vTables.elementAt(i);
                // The type is trimmed before comparing, so fixed-width values padded with spaces
                // still match; types other than DISPLAY, SOURCE1 and SOURCE2 contribute nothing.
                if(alertTable.getType().trim().equals("DISPLAY")) {
                    if(sbTab.length() > 0) {
                        sbTab.append(", ");
                    }
                    sbTab.append(alertTable.getSchema() + "." +
                                 alertTable.getName() + " ");
                }
                // Columns are fetched for every table, but only used when the table's type is one
                // of the three handled below.
                vColumns = getTriggerColumns(alertTable);
                for(int j=0; j<vColumns.size(); j++) {
                    if(alertTable.getType().trim().equals("DISPLAY")) {
                        // Adds the separator between the last column of an earlier DISPLAY table
                        // and the first column of this one.
                        if(j == 0 && sbColDisp.length() > 0) {
                            sbColDisp.append(", ");
                        }
                        // A comma follows every column except the table's last one, which gets a
                        // trailing space instead.
                        if(j+1 != vColumns.size()) {
                            sbColDisp.append(alertTable.getName() + "." +
                            ((AlertTriggerColumn) vColumns.elementAt(j)).getName() + ", ");
                        } else {
                            sbColDisp.append(alertTable.getName() + "." +
                            ((AlertTriggerColumn) vColumns.elementAt(j)).getName() + " ");
                        }
                        // Only the bare column name is recorded, because getRecipient reads result
                        // columns by name without the table prefix.
                        vColumnsDisp.addElement(((AlertTriggerColumn) vColumns.elementAt(j)).getName());
                    } else if(alertTable.getType().trim().equals("SOURCE1")) {
                        // A repeated sequence number within the same source type overwrites the
                        // earlier column.
                        hCols1.put(new Integer(((AlertTriggerColumn) vColumns.elementAt(j)).getSequence()), ((AlertTriggerColumn) vColumns.elementAt(j)).getName());
                    } else if(alertTable.getType().trim().equals("SOURCE2")) {
                        hCols2.put(new Integer(((AlertTriggerColumn) vColumns.elementAt(j)).getSequence()), ((AlertTriggerColumn) vColumns.elementAt(j)).getName());
                    }
                }
            }
        }
        
        String sColSrc1 = "";
        String sColSrc2 = "";
        // Walks sequences 1 to the number of SOURCE2 columns, so conditions are only complete when
        // both source types number their columns from 1 without gaps. The debug lines print each
        // pair to standard output.
        for(int i=1; i<hCols2.size()+1; i++) {
            sColSrc2 = (String) hCols2.get(new Integer(i));
            sColSrc1 = (String) hCols1.get(new Integer(i));
            System.out.println(sColSrc2);
            System.out.println(sColSrc1);
            if(i > 1) {
                sbColSource.append(" AND ");
            }
            // The SOURCE2 column is written bare, and the value comes from values under the
            // SOURCE1 column's name, quoted by toLiteral.
            sbColSource.append(sColSrc2 + "=" + toLiteral((String) values.get(sColSrc1)));
        }
        
        // The WHERE clause is added only when at least one source pair was produced; the assembled
        // statement is also printed.
        String sql = "SELECT " + sbColDisp.toString() + "\n" +
                     "FROM " + sbTab.toString() + "\n" +
                     (sbColSource.length() > 0 ? "WHERE " + sbColSource.toString() : "");
        System.out.println(sql);
        return sql;
    }
    
    /**
     * Renders a value as a quoted SQL string literal, doubling embedded single quotes: O'Brien
     * becomes 'O''Brien', and null becomes the bare keyword NULL.
     */
    private static String toLiteral(String value) {
        if (value == null) {
            return "NULL";
        }
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each quote is written twice, which SQL reads back as one quote character inside the
            // literal.
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.append('\'').toString();
    }
    
    /**
     * Resolves a placeholder in one of two forms. With no comma, the placeholder's uppercased
     * inner name is looked up in values. With commas, it names a display column, a source column
     * and a value key, and the display column is fetched from the database.
     */
    public String getReplaceVariable(String variable, Hashtable values) throws Exception {
        StringTokenizer tokens = new StringTokenizer(variable, ",");
        
        // Single form: e.g. "##name##" loses two characters at each end and becomes key NAME; the
        // result is null when values has no such key.
        if(tokens.countTokens() == 1) {
            variable = tokens.nextToken();
            variable = variable.substring(2, variable.length()-2).toUpperCase();
            variable = (String) values.get(variable);
        
        } else {
            // Three-part form, e.g. "##HR.EMP.NAME,HR.DEPT.ID,DEPT_ID##": the first part loses its
            // leading two characters and the last part its trailing two, giving HR.EMP.NAME,
            // HR.DEPT.ID and DEPT_ID. Tokens beyond the third are ignored.
            String sColumnDisp = tokens.nextToken();
            sColumnDisp = sColumnDisp.substring(2).toUpperCase();
            String sColumnSource = tokens.nextToken().toUpperCase();
            String sColumnValue = tokens.nextToken();
            sColumnValue = sColumnValue.substring(0, sColumnValue.length()-2).toUpperCase();
            StringTokenizer stTable = new StringTokenizer(sColumnDisp, ".");
            
            // The display part must be schema.table.column and the source part at least
            // schema.table, otherwise nextToken throws and the exception leaves the method
            // uncaught.
            String sSchema = stTable.nextToken();
            String sTable = stTable.nextToken();
            String sColumn = stTable.nextToken();
            StringTokenizer stColSource = new StringTokenizer(sColumnSource, ".");
            String sSchemaS = stColSource.nextToken();
            String sTableS = stColSource.nextToken();
            
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT ").append(sColumnDisp).append(" FROM ").append(sSchema).append(".").append(sTable).append("\n");
            
            // The source table joins the FROM list only when it differs from the display table;
            // the example gives SELECT HR.EMP.NAME FROM HR.EMP, HR.DEPT WHERE HR.DEPT.ID = ?.
            if(!sTable.trim().equals(sTableS)) {
                sb.append(", " + sSchemaS + "." + sTableS + "\n");
            }
            
            // The bound value comes from values under the third part; unlike mountSQL, it is
            // passed as a bind parameter rather than quoted into the text.
            String sValue = (String) values.get(sColumnValue);
            sb.append("WHERE ").append(sColumnSource).append(" = ?");
            
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            
            try {
                pstmt = conn.prepareStatement(sb.toString());
                pstmt.setString(1, sValue);
                pstmt.executeQuery();
                rs = pstmt.getResultSet();

                // The result is read by the bare column name; with several rows the last one wins,
                // and with no rows the method returns the original placeholder text unchanged.
                while(rs.next()) {
                    variable = rs.getString(sColumn);
                }
                rs.close();
                pstmt.close();
            } catch(Exception e) {
                System.out.println("Error in AlertCallOracleMobile.getReplaceVariable():" +
                                   e.getMessage());
            } finally {
                try{
                    if (rs != null) rs.close();
                    if (pstmt != null) pstmt.close();
                } catch(Exception e) {
                    System.out.println("Error in AlertCallOracleMobile.getReplaceVariable(), finally:" +
                                       e.getMessage());
                }
            }
        }
        return variable;
    }
    
    /**
     * Runs the query produced by mountSQL and builds one phone-type recipient per row. The first
     * display column is read as the name and the second as a long phone number, so mountSQL must
     * have run first with at least two display columns. An error stops the loop and returns the
     * recipients read so far.
     */
    public Vector getRecipient(String sql) throws SQLException {
        Vector vRecipient = new Vector();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();
            while (rs.next()) {
                // Reading the phone with getLong means a non-numeric value raises an error, which
                // the catch block prints.
                vRecipient.addElement(new AlertRecipient(rs.getString((String)vColumnsDisp.elementAt(0)), 
                                                             "phone", // Recipient's type
                                                             rs.getLong((String)vColumnsDisp.elementAt(1)) // Recipient's phone
                                                             ));
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getRecipient():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            }catch(Exception e) {
                System.out.println("Error in AlertCallOracleMobile.getRecipient(), finally:" +
                                   e.getMessage());
            }
        }
        return vRecipient;
    }
    
    /**
     * Returns an array indexed directly by var_id, sized to the largest id plus one. Ids with no
     * row stay null. An empty table gives max(var_id) NULL, read as 0, so the array has length 1.
     */
    public String[] getTextVariables() throws SQLException {
        String[] textVariables = null;
        int iMax = 0;
        String sql = "SELECT var_id, var_value " +
                     "FROM OM_ALERT_TEXT_VARIABLES ";
        
        String maxSql = "SELECT max(var_id) var_max " +
                        "FROM OM_ALERT_TEXT_VARIABLES ";
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            pstmt = conn.prepareStatement(maxSql);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();
            // Step one finds the largest id so the array can be allocated before any values are
            // stored.
            while(rs.next()) {
                iMax = rs.getInt(VAR_MAX);
            }
            rs.close();
            pstmt.close();
            
            rs = null;
            pstmt = null;
            // The references are cleared after closing so the finally block does not close the
            // first query's objects a second time.
            textVariables = new String[iMax + 1];
            
            pstmt = conn.prepareStatement(sql);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();
            while(rs.next()) {
                int iID = rs.getInt(VAR_ID);
                String sValue = rs.getString(VAR_VALUE);
                // A negative id would be out of bounds; that exception is caught and printed, and
                // the partly filled array is returned.
                textVariables[iID] = sValue;
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertCallOracleMobile.getTextVariable():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            }catch(Exception e) {
                System.out.println("Error in AlertCallOracleMobile.getTextVariable(), finally:" +
                                   e.getMessage());
            }
        }
        return textVariables;
    }
    
    private Vector getColumnsDisp(int triggerID) throws SQLException {
        AlertTrigger atr = getTrigger(triggerID);
        Vector vatb = getTriggerTables(atr);
        for(int i=0; i<vatb.size(); i++) {
            
        }
        return vatb;
    }
        
    /**
     * Collects the proxySet, proxyHost and proxyPort parameters into a table keyed by those names.
     * The LIKE filter narrows the rows, and the exact trimmed comparison keeps only these three.
     * Missing rows are simply absent, and on error the entries read so far are returned.
     */
    public Hashtable getProxyParameters() {
        String sql =
            "SELECT param_name, param_value " +
            "FROM OM_ALERT_PARAMETERS " +
            "WHERE param_name LIKE 'proxy%'";

        PreparedStatement pstmt = null;

        ResultSet rs = null;

        Hashtable hProxy = new Hashtable();

        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();

            while (rs.next()) {
                String sParam = rs.getString(PARAM_NAME);
                
                // Names are trimmed, so padded values still match; other proxy-prefixed names and
                // null names are skipped.
                if(sParam != null) {
                    if(sParam.trim().equals(PROXYPARAMSET)) {
                        hProxy.put(PROXYPARAMSET, rs.getString(PARAM_VALUE));
                    } else if(sParam.trim().equals(PROXYPARAMHOST)) {
                        hProxy.put(PROXYPARAMHOST, rs.getString(PARAM_VALUE));
                    } else if(sParam.trim().equals(PROXYPARAMPORT)) {
                        hProxy.put(PROXYPARAMPORT, rs.getString(PARAM_VALUE));
                    }
                }
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println("Error in AlertInternalConnection.getProxyParameters():" +
                               e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            } catch (Exception e) {
                System.out.println("Error in AlertInternalConnection.getProxyParameters(), finally:" +
                                   e.getMessage());
            }
        }
        return hProxy;
    }
    
    /**
     * Returns the MaxSizeMsg parameter as an int, or 0 when the row is absent. A non-numeric value
     * is caught and written to the alert log with action EXCEPTION; if that log insert itself
     * fails, the SQLException propagates.
     */
    public int getMsgSizeParameter() throws Exception {
        int iMsgSize = 0;
        
        String sql = "SELECT param_value FROM OM_ALERT_PARAMETERS WHERE param_name = ?";
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, PAR_MSG_NAME);
            pstmt.executeQuery();
            rs = pstmt.getResultSet();
            
            while(rs.next()) {
                String sParam = rs.getString(PARAM_VALUE);
                // When several rows match, the last parsable value wins; a parse failure leaves
                // the previously parsed value in place.
                iMsgSize = Integer.parseInt(sParam);
            }
            rs.close();
            pstmt.close();
        }catch(Exception e) {
            writeLog("AlertInternalConnection.getProxyParameters():" +
                       e.getMessage(), "", "EXCEPTION");
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            } catch (Exception e) {
                System.out.println("Error in AlertInternalConnection.getMsgSizeParameter(), finally:" +
                                   e.getMessage());
            }
        }
        return  iMsgSize;
    }
    
    /**
     * Sets the JVM-wide proxy system properties, which affect every later HTTP connection made in
     * this JVM. They are copied from hProxy only when proxySet is true and the stored proxySet
     * value is "true"; otherwise proxying is switched off and host and port are blanked.
     */
    public void setProxy(boolean proxySet, Hashtable hProxy) {
        if(proxySet) {
            String sProxySet = (String) hProxy.get(PROXYPARAMSET);
            // When proxySet is true, hProxy must contain a proxySet entry, since its value is
            // trimmed without a null check.
            if(sProxySet.trim().equals("true")) {
                System.getProperties().put(PROXYPARAMSET, hProxy.get(PROXYPARAMSET));
                System.getProperties().put(PROXYPARAMHOST, hProxy.get(PROXYPARAMHOST));
                System.getProperties().put(PROXYPARAMPORT, hProxy.get(PROXYPARAMPORT));
            }else {
                System.getProperties().put(PROXYPARAMSET, "false");
                System.getProperties().put(PROXYPARAMHOST, "");
                System.getProperties().put(PROXYPARAMPORT, "");
            }
        }else {
            // Blank host and port values are written so that no earlier proxy setting remains in
            // effect.
            System.getProperties().put(PROXYPARAMSET, "false");
            System.getProperties().put(PROXYPARAMHOST, "");
            System.getProperties().put(PROXYPARAMPORT, "");
        }
        
    }
}
