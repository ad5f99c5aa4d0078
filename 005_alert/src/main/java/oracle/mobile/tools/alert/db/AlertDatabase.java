package oracle.mobile.tools.alert.db;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class handles connection to database, get database information 
 * and manipulate database information
 * 
 */
public class AlertDatabase {

	private static AlertDatabase alertDatabase = null;
	private Connection conn = null;
	private DatabaseMetaData metaData = null;
	
	private static String sUsername = "";
	private static String sPassword = "";

	private static String PROXYSET 	= "proxySet";
	private static String PROXYHOST 	= "proxyHost";
	private static String PROXYPORT 	= "proxyPort";

	public static String proxySet		= "";
	public static String proxyHost	= "";
	public static String proxyPort	= "";

	private static String PARAM_NAME = "PARAM_NAME";
	private static String PARAM_VALUE = "PARAM_VALUE";

	/**
	 * AlertDatabase class is singleton class. 
	 * 
	 * @param username user
	 * @param password password
	 * @param connectString connect string
	 * @return alertDatabase instance
	 * @throws Exception eventual in case of error
	 */
	public static AlertDatabase getInstance(String username, String password, String connectString) throws Exception {     
        writeLog("Initializing AlertDatabase.");
		if (alertDatabase == null) {
			synchronized (Class.forName("oracle.mobile.tools.alert.db.AlertDatabase")) {
				if (alertDatabase == null) {
					alertDatabase = new AlertDatabase(username, password, connectString);
				}
			}
		}
        writeLog("AlertDatabase initialized.");
		return alertDatabase;
	}

	/**
	 * AlertDatabase is singleton
	 * 
	 * @param username user
	 * @param password password
	 * @param connectString connect string
	 * @throws Exception eventual in case of error
	 */
	private AlertDatabase(String username, String password, String connectString) throws Exception {
		setConnection(username, password, connectString);
	}

	/**
	 * Gets the user that was used to connect to the database
	 * @return user
	 */
	public String getUsername() {
		return sUsername;
	}
	
	/**
	 * Method returns iterator of database catalogs.
	 * 
	 * @return iterator of database catalogs
	 * @throws SQLException eventual in case of error with database
	 */
	public Iterator getCatalogs() throws SQLException {

		Vector vec = new Vector();

		ResultSet rs = null;
        try {
            rs = metaData.getCatalogs();
            while (rs.next())
                vec.add(rs.getString(1));
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
		} finally {
			try {
				rs.close();
			} catch (Exception e) {
			}
		}

		return vec.iterator();
	}

  /**
   * Gets the available schemas to actual DB user.
   * @throws SQLException eventual for problems with DB
   * @return Vector of schema names
   */
  public Vector getSchemas() throws SQLException {

    Vector vec = new Vector();
    Vector tab = new Vector();

    ResultSet rs = null;
    try {
      rs = metaData.getSchemas();
      while (rs.next()) {
        try {
          tab = getTableNames(null, rs.getString(1), null, "TABLE");
        }
        catch (Exception ex) {
          System.out.println(
              "Exception in AlertDatabase, tab = getTableNames:" + ex.getMessage() +
              ".");
        }
        if (tab != null && tab.size() > 0) {
          vec.add(rs.getString(1));
        }
      }
      rs.close();
    }
    catch (Exception e) {
      System.out.println("Exception in AlertDatabase, getSchemas:" +
                         e.getMessage() + ".");
    }
    finally {
      try {
        rs.close();
      }
      catch (Exception e) {}
    }

    return vec;
  }

  /**
   * Gets the tables for actual user.
   * @param catalog String
   * @param schema String
   * @param namePattern String
   * @param type String
   * @throws SQLException eventual for problems with DB
   * @return Vector of tables
   */
  public Vector getTableNames(String catalog, String schema, String namePattern, String type) throws
      SQLException {

    Vector vec = new Vector();

    ResultSet rs = null;
    try {
      String[] types = new String[1];
      if (type != null)
        types[0] = type;
      else
        types = null;
      rs = metaData.getTables(catalog, schema, namePattern, types);
      while (rs.next())
        vec.add(rs.getString(3));
      rs.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      try {
        rs.close();
      }
      catch (Exception e) {}
    }

    return vec;
  }
	
	/**
	 * Method generates a vector of columns for input criteria. It can, or can not filter column values
	 * 
	 * @param catalog String
	 * @param schema String
	 * @param namePattern String
	 * @param columnPattern String
	 * @return Vector
	 * @throws SQLException eventually for problems with connection
	 */
	public Vector getColumnsNames(String catalog, String schema, String namePattern, String columnPattern) throws SQLException {

    Vector vec = new Vector();
	    AlertTableColumns alertTableColumns = null;

	    ResultSet rs = null;
	    try {
	      rs = metaData.getColumns(catalog, schema, namePattern, columnPattern);
	      while (rs.next()) {
	        alertTableColumns = new AlertTableColumns(rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(6), rs.getInt(7), rs.getInt(9), rs.getString(18));
	        vec.add(alertTableColumns);
	      }
	      rs.close();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    finally {
	      try {rs.close();} catch (Exception e) {}
	    }

	    return vec;
	  }
	
	  /**
	   * If trigger source columns are defined they are input in the master table columns
	   * 
	   * @param tableID int
	   * @param columns String[]
	   * @return boolean
	   * @throws SQLException eventually for problems with database
	   */
	  private boolean insertTriggerColumn(int tableID, String[] columns) throws SQLException {

		  int id = 0;
		  boolean bIns = false;
		  
		  if (columns == null || columns.length == 0)
		      throw new SQLException("Table columns is null.");

		  String sSelect="SELECT OMALERT.OM_ALERT_COLUMN_SEQ.NEXTVAL ID FROM DUAL";
		  String sInsert="INSERT INTO OMALERT.OM_ALERT_TRIGGER_COLUMN(TRIGGER_COLUMN_ID, TRIGGER_COLUMN_NAME, TRIGGER_COLUMN_COND_SEQ, TRIGGER_TABLE_ID) VALUES (?, ?, ?, ?)";

		  PreparedStatement stmtSelect=conn.prepareStatement(sSelect);
		  PreparedStatement stmtInsert=conn.prepareStatement(sInsert);		  
		  for (int i=0; i<columns.length;i++){
			  stmtSelect.executeQuery();
			  ResultSet rs = stmtSelect.getResultSet();
			  if (rs.next()) id=rs.getInt("ID");
	          stmtInsert.setInt(1,id);
	          stmtInsert.setString(2, columns[i]);
	          stmtInsert.setInt(3,(i+1));
	          stmtInsert.setInt(4, tableID);
			  stmtInsert.execute();
		  }
		  stmtInsert.close();
		  stmtSelect.close();
		  bIns = true;
		  return bIns;
	  }
	  
	  /**
	   * Trigger source tables are inserted
	   * 
	   * @param triggerID int
	   * @param schema String
	   * @param table String
	   * @param columns String[]
	   * @param type String
	   * @return integer id
	   * @throws SQLException eventually in case of problems with database
	   */
	  private int insertTriggerTable(int triggerID, String schema, String table, String[] columns, String type) throws SQLException {

		  int id = 0;
		  
		  if (columns == null || columns.length == 0)
		      throw new SQLException("Table column is null.");
		  
		  if (schema == null || schema.trim().equals(""))
		      throw new SQLException("Table schema is null.");
		  
		  if (table == null || table.trim().equals(""))
		      throw new SQLException("Table name is null.");
		  
		  if (type == null || type.trim().equals(""))
		      throw new SQLException("Table type is null.");
		  
		  String sSelect="SELECT OMALERT.OM_ALERT_TABLE_SEQ.NEXTVAL ID FROM DUAL";
		  String sInsert="INSERT INTO OMALERT.OM_ALERT_TRIGGER_TABLE(TRIGGER_TABLE_ID, TRIGGER_TABLE_NAME, TRIGGER_TABLE_SCHEMA, TRIGGER_TABLE_TYPE, TRIGGER_ID) VALUES (?, ?, ?, ?, ?)";

		  PreparedStatement stmtSelect=conn.prepareStatement(sSelect);		  
		  
		  stmtSelect.executeQuery();
		  ResultSet rs = stmtSelect.getResultSet();
		  if (rs.next()) id=rs.getInt("ID");
		  
		  boolean bCol = insertTriggerColumn(id, columns);  
		  if (!bCol) throw new SQLException("Table column is not inserted.");
		  
		  PreparedStatement stmtInsert=conn.prepareStatement(sInsert);		  
          stmtInsert.setInt(1,id);
          stmtInsert.setString(2, table);
          stmtInsert.setString(3,schema);
          stmtInsert.setString(4, type);
          stmtInsert.setInt(5, triggerID);
		  stmtInsert.execute();
          stmtInsert.close();
		  stmtSelect.close();
		  return id;
	  }
	  
	  /**
	   * Inserts text information into database
	   * 
	   * @param att AlertTriggerText
	   * @return integer id
	   * @throws SQLException eventually in case of problems with database
	   */
	  public int insertText(AlertTriggerText att) throws SQLException {

		  int id = 0;
		  String sSelect="SELECT OMALERT.OM_ALERT_TEXT_SEQ.NEXTVAL ID FROM DUAL";
		  String sInsert="INSERT INTO OMALERT.OM_ALERT_TEXT(TEXT_ID, TEXT_TITLE, TEXT_BODY, TEXT_TABLE_NAME) VALUES (?, ?, ?, ?)";
		  
		  PreparedStatement stmtSelect=conn.prepareStatement(sSelect);		  
		  PreparedStatement stmtInsert=conn.prepareStatement(sInsert);		  
		  
		  stmtSelect.executeQuery();
		  ResultSet rs = stmtSelect.getResultSet();
		  if (rs.next()) id=rs.getInt("ID");
		  
		  stmtInsert.setInt(1,id);
          stmtInsert.setString(2,att.getTextTitle());
          stmtInsert.setString(3,att.getTextBody());
          stmtInsert.setString(4,att.getTextTable());
          stmtInsert.execute();
          
          stmtInsert.close();
          stmtSelect.close();
		  return id;
	  }
	  
	  /**
	   * Inserts text variables into database
	   * 
	   * @param attv AlertTriggerTextVariable
	   * @return integer id
	   * @throws SQLException eventually in case of problems with database
	   */
	  public int insertTextVariables(AlertTriggerTextVariable attv) throws SQLException {

		  int id = 0;
		  String sSelect="SELECT OMALERT.OM_ALERT_TEXT_VAR_SEQ.NEXTVAL ID FROM DUAL";
		  String sInsert="INSERT INTO OMALERT.OM_ALERT_TEXT_VARIABLES(VAR_ID, VAR_NAME, VAR_VALUE, VAR_DISPLAY_TABLE, VAR_JOIN_TABLE) VALUES (?, ?, ?, ?, ?)";
		  
		  PreparedStatement stmtSelect=conn.prepareStatement(sSelect);		  
		  PreparedStatement stmtInsert=conn.prepareStatement(sInsert);		  
		  
		  stmtSelect.executeQuery();
		  ResultSet rs = stmtSelect.getResultSet();
		  if (rs.next()) id=rs.getInt("ID");
		  
		  stmtInsert.setInt(1,id);
          stmtInsert.setString(2,attv.getVarName());
          stmtInsert.setString(3,attv.getVarValue());
          stmtInsert.setString(4,attv.getVarTableDisplay());
          stmtInsert.setString(5,attv.getVarTableJoin());
          stmtInsert.execute();
          
          stmtInsert.close();
          stmtSelect.close();
		  return id;
	  }
	  
	  /**
	   * Updates the sender object information 
	   * 
	   * @param ats AlertTriggerSender
	   * @return boolean bUpd
	   * @throws SQLException eventually in case of problems with database
	   */
	  public boolean updateSender(AlertTriggerSender ats) throws SQLException {
		  
		  boolean bUpd = false;
		  
		  String sUpdate="UPDATE OMALERT.OM_ALERT_SENDER set SENDER_NAME = ?, SENDER_ADDRESS_TYPE = ?, SENDER_ADDRESS =?, SENDER_DESCRIPTION=? WHERE SENDER_ID = ? ";
		  
		  PreparedStatement stmtUpdate=conn.prepareStatement(sUpdate);

          stmtUpdate.setString(1, ats.getSenderName());
          stmtUpdate.setString(2, ats.getSenderAddressType());
          stmtUpdate.setString(3, ats.getSenderAddress());
          stmtUpdate.setString(4, ats.getSenderDescription());
          stmtUpdate.setInt(5, ats.getSenderID());
          
          stmtUpdate.executeUpdate();		  	
		  int  iUpd = stmtUpdate.getUpdateCount();
          stmtUpdate.close();
		  
		  if (iUpd > 0) bUpd = true;
		  return bUpd;
	  }
	  
	  /**
	   * Method updates the text objects
	   * 
	   * @param att AlertTriggerText
	   * @return boolean bUpd
	   * @throws SQLException eventually in case of problems with database
	   */
	  public boolean updateText(AlertTriggerText att) throws SQLException {
		  
		  boolean bUpd = false;
		  
		  String sUpdate="UPDATE OMALERT.OM_ALERT_TEXT set TEXT_TITLE = ?, TEXT_BODY = ?, TEXT_TABLE_NAME =? WHERE TEXT_ID = ? ";
		  
		  PreparedStatement stmtUpdate=conn.prepareStatement(sUpdate);

          stmtUpdate.setString(1, att.getTextTitle());
          stmtUpdate.setString(2, att.getTextBody());
          stmtUpdate.setString(3, att.getTextTable());
          stmtUpdate.setInt(4, att.getTextID());
          
          stmtUpdate.executeUpdate();		  	
		  int  iUpd = stmtUpdate.getUpdateCount();
          stmtUpdate.close();
		  
		  if (iUpd > 0) bUpd = true;
		  return bUpd;
	  }
	  
	  /**
	   * Method updates the text variable 
	   * 
	   * @param attv AlertTriggerTextVariable
	   * @return boolean bUpd
	   * @throws SQLException eventually in case of problems with database
	   */
	  public boolean updateTextVariable(AlertTriggerTextVariable attv) throws SQLException {
		  
		  boolean bUpd = false;
		  
		  String sUpdate="UPDATE OMALERT.OM_ALERT_TEXT_VARIABLES SET VAR_NAME = ?, VAR_VALUE = ?, VAR_DISPLAY_TABLE =?, VAR_JOIN_TABLE = ?WHERE VAR_ID = ? ";
		  
		  PreparedStatement stmtUpdate=conn.prepareStatement(sUpdate);

          stmtUpdate.setString(1, attv.getVarName());
          stmtUpdate.setString(2, attv.getVarValue());
          stmtUpdate.setString(3, attv.getVarTableDisplay());
          stmtUpdate.setString(4, attv.getVarTableJoin());
          stmtUpdate.setInt(5, attv.getVarID());
          
          stmtUpdate.executeUpdate();		  	
		  int  iUpd = stmtUpdate.getUpdateCount();
          stmtUpdate.close();
		  
		  if (iUpd > 0) bUpd = true;
		  return bUpd;
	  }
	  
	  /**
	   * Method inserts a sender object
	   * 
	   * @param ats AlertTriggerSender
	   * @return int id
	   * @throws SQLException eventually for problems with database
	   */
	  public int insertSender(AlertTriggerSender ats) throws SQLException {

		  int id = 0;
		  String sSelect="SELECT OMALERT.OM_ALERT_SENDER_SEQ.NEXTVAL ID FROM DUAL";
		  String sInsert="INSERT INTO OMALERT.OM_ALERT_SENDER(SENDER_ID, SENDER_NAME, SENDER_ADDRESS_TYPE, SENDER_ADDRESS, SENDER_DESCRIPTION) VALUES (?, ?, ?, ?, ?)";
		  
		  PreparedStatement stmtSelect=conn.prepareStatement(sSelect);		  
		  PreparedStatement stmtInsert=conn.prepareStatement(sInsert);
		  
		  stmtSelect.executeQuery();
		  ResultSet rs = stmtSelect.getResultSet();
		  if (rs.next()) id=rs.getInt("ID");
		  
		  stmtInsert.setInt(1,id);
          stmtInsert.setString(2,ats.getSenderName());
          stmtInsert.setString(3,ats.getSenderAddressType());
          stmtInsert.setString(4,ats.getSenderAddress());
          stmtInsert.setString(5,ats.getSenderDescription());
          stmtInsert.execute();
          
          stmtInsert.close();
          stmtSelect.close();
          conn.commit();
		  return id;
	  }
	  
	  /**
	   * Method deletes the sender object
	   * 
	   * @param ats AlertTriggerSender
	   * @return boolean bDel
	   * @throws SQLException eventually for problems with database
	   */
	  public boolean deleteSender(AlertTriggerSender ats) throws SQLException {

		  boolean bDel = false;

		  String sDelete="DELETE FROM OMALERT.OM_ALERT_SENDER WHERE SENDER_ID = ? ";
		    
		  PreparedStatement stmtDelete=conn.prepareStatement(sDelete);

          stmtDelete.setInt(1, ats.getSenderID());
          stmtDelete.executeUpdate();
		  
		  int iDel = stmtDelete.getUpdateCount();

		  stmtDelete.close();
		  
		  if (iDel > 0) bDel = true;
		    
		  return bDel;
	  }
	  
	  /**
	   * Method deletes the text object
	   * 
	   * @param att AlertTriggerText
	   * @return boolean bDel
	   * @throws SQLException eventually for problems with database
	   */
	  public boolean deleteText(AlertTriggerText att) throws SQLException {

		  boolean bDel = false;

		  String sDelete="DELETE FROM OMALERT.OM_ALERT_TEXT WHERE TEXT_ID = ? ";
		    
		  PreparedStatement stmtDelete=conn.prepareStatement(sDelete);

          stmtDelete.setInt(1, att.getTextID());
          stmtDelete.executeUpdate();
		  
		  int iDel = stmtDelete.getUpdateCount();

		  stmtDelete.close();
		  
		  if (iDel > 0) bDel = true;
		    
		  return bDel;
	  }
	  
	  /**
	   * Method deletes the text variable object
	   * 
	   * @param attv AlertTriggerTextVariable
	   * @return boolean bDel
	   * @throws SQLException eventually form problems with database
	   */
	  public boolean deleteTextVariable(AlertTriggerTextVariable attv) throws SQLException {

		  boolean bDel = false;
		  
		  int iCount = 0;
		  String sSelect="SELECT COUNT(*) ATTV FROM OMALERT.OM_ALERT_TEXT WHERE TEXT_TITLE LIKE ? OR TEXT_BODY LIKE ? ";
		  String sDelete="DELETE FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_ID = ? ";
		    
		  PreparedStatement stmtSelect=conn.prepareStatement(sSelect);
          stmtSelect.setString(1, "%{".concat(String.valueOf(attv.getVarID())).concat("}%"));
          stmtSelect.setString(2, "%{".concat(String.valueOf(attv.getVarID())).concat("}%"));
          
          stmtSelect.executeQuery();
		  ResultSet rs = stmtSelect.getResultSet();
		  if (rs.next()) iCount = rs.getInt("ATTV");
		  stmtSelect.close();
		  if (iCount == 0) {
			  PreparedStatement stmtDelete=conn.prepareStatement(sDelete);
	          stmtDelete.setInt(1, attv.getVarID());
	          
	          stmtDelete.executeUpdate();
	          
			  int iDel = stmtDelete.getUpdateCount();
	  		  stmtDelete.close();
	  		  if (iDel > 0) bDel = true;
		  } 
		    
		  return bDel;
	  }
	  
	  /**
	   * Method inserts (besides trigger source and display tables) data into AlertTrigger table
	   * 
	   * @param name String
	   * @param description String
	   * @param trgSchema String
	   * @param text int
	   * @param sender int
	   * @param insert int
	   * @param update int
	   * @param delete int
	   * @param eachRow int
	   * @param when String
	   * @param afterBefore int
	   * @param body String
	   * @param colShuttle String
	   * @return integer id
	   * @throws SQLException eventually for problems with database
	   */
	  private int insertTrigger(String name, String description, String trgSchema, int text, int sender, int insert, int update, int delete, int eachRow, String when, int afterBefore, String body, String colShuttle) throws SQLException {
		  
		  int id = 0;
		  
		  if (name == null || name.trim().equals(""))
		      throw new SQLException("Trigger name is null.");
		  
		  if (description == null || description.trim().equals(""))
		      throw new SQLException("Trigger description is null.");
		  
		  if (trgSchema == null || trgSchema.trim().equals(""))
		      throw new SQLException("Trigger schema is null.");
		  
		  if (text == 0)
		      throw new SQLException("Trigger message text is 0 (not defined).");
		  
		  if (sender == 0)
		      throw new SQLException("Trigger message sender is 0 (not defined).");
		  
		  String sSelect="SELECT OMALERT.OM_ALERT_TRIGGER_SEQ.NEXTVAL ID FROM DUAL";
		  String sInsert="INSERT INTO OMALERT.OM_ALERT_TRIGGER(TRIGGER_ID, TRIGGER_NAME, TRIGGER_DESCRIPTION, TEXT_ID, SENDER_ID, TRIGGER_SCHEMA, TRIGGER_INSERT, TRIGGER_DELETE, TRIGGER_UPDATE, TRIGGER_EACHROW, TRIGGER_WHEN, TRIGGER_AFTERBEFORE, TRIGGER_BODY, TRIGGER_COLUMN_SHUTTLE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		  
		  PreparedStatement stmtSelect=conn.prepareStatement(sSelect);		  
		  stmtSelect.executeQuery();
		  ResultSet rs = stmtSelect.getResultSet();
		  if (rs.next()) id=rs.getInt("ID");

		  PreparedStatement stmtInsert=conn.prepareStatement(sInsert);
		  stmtInsert.setInt(1,id);
		  stmtInsert.setString(2, name);
		  stmtInsert.setString(3, description);
		  stmtInsert.setInt(4, text);
		  stmtInsert.setInt(5, sender);
		  stmtInsert.setString(6, trgSchema);
		  stmtInsert.setInt(7, insert);
		  stmtInsert.setInt(8, delete);
		  stmtInsert.setInt(9, update);
		  stmtInsert.setInt(10, eachRow);
		  stmtInsert.setString(11, when);
		  stmtInsert.setInt(12, afterBefore);
		  stmtInsert.setString(13, body);
		  stmtInsert.setString(14, colShuttle);
    
		  stmtInsert.execute();
    
		  stmtInsert.close();
		  stmtSelect.close();
		  return id;
	}
	  
	/**
	 * Method inserts the trigger with its source and display tables and executes the trigger statement
	 * 
	 * @param trgID int, the id of the trigger that this one replaces, or 0 for a new trigger
	 * @param trgSchema String
	 * @param schemaSrc1 String
	 * @param tableSrc1 String
	 * @param columnSrc1 String[]
	 * @param name String
	 * @param schemaSrc2 String
	 * @param tableSrc2 String
	 * @param columnSrc2 String[]
	 * @param columnDisp String[]
	 * @param triggerStmt String
	 * @param text int
	 * @param sender int
	 * @param description String
	 * @param insert int
	 * @param update int
	 * @param delete int
	 * @param eachRow int
	 * @param when String
	 * @param afterBefore int
	 * @param body String
	 * @param colShuttle String
	 * @return integer id
	 * @throws Exception eventually for problems with database
	 */
	  public int createTrigger(int trgID, String trgSchema, String schemaSrc1, String tableSrc1, String[] columnSrc1, String name, String schemaSrc2, String tableSrc2, String[] columnSrc2, String[] columnDisp, String triggerStmt, int text, int sender, String description, int insert, int update, int delete, int eachRow, String when, int afterBefore, String body, String colShuttle) throws Exception {

		  if (triggerStmt == null || triggerStmt.trim().equals(""))
		      throw new SQLException("Trigger statement is null");

		  int triggerID = 0;
		  int tableID = 0;
		  PreparedStatement stmtTrigger=null;
		  
		  //Inserting into OM_ALERT_TRIGGER
		  triggerID=insertTrigger(name, description, trgSchema, text, sender, insert, update, delete, eachRow, when, afterBefore, body, colShuttle);
          
		  if (triggerID == 0)
		        throw new SQLException("Trigger id is 0. " + "I cannot insert into OM_ALERT_TRIGGER.");

          // the first '?' from "call_mobile(" on is replaced by the new trigger id ('?' may be in the condition)
          int iMark = triggerStmt.indexOf("?", triggerStmt.indexOf("call_mobile("));
          triggerStmt=triggerStmt.substring(0, iMark).concat(String.valueOf(triggerID)).concat(triggerStmt.substring(iMark+1));

          stmtTrigger=conn.prepareStatement(triggerStmt);

          //Inserting into OM_ALERT_TRIGGER_TABLE
          tableID=insertTriggerTable(triggerID, schemaSrc2, tableSrc2, columnDisp, "DISPLAY");
		  
          if (tableID == 0)
		        throw new SQLException("Table id is 0 for DISPLAY. " + "I cannot insert into OM_ALERT_TRIGGER_TABLE.");
		  
          tableID=insertTriggerTable(triggerID, schemaSrc1, tableSrc1, columnSrc1, "SOURCE1");
		  
          if (tableID == 0)
		        throw new SQLException("Table id is 0 for SOURCE1. " + "I cannot insert into OM_ALERT_TRIGGER_TABLE.");
		  
          tableID=insertTriggerTable(triggerID, schemaSrc2, tableSrc2, columnSrc2, "SOURCE2");
		  
          if (tableID == 0)
		        throw new SQLException("Table id is 0 for SOURCE2. " + "I cannot insert into OM_ALERT_TRIGGER_TABLE.");
		  	  
		  //Executing the trigger statement
		  try {
			  stmtTrigger.execute();
			  stmtTrigger.close();
		  } catch (SQLException ex) {
			  // only a trigger being replaced (trgID above 0) exists to be dropped; a new one never did
			  dropTrigger(triggerID, trgID > 0);
			  System.out.println(triggerStmt);
			  throw new Exception(ex.getMessage());
		  }
		  return triggerID;
	  }
	  
	  /**
	   * Method drops the trigger and related objects
	   * 
	   * @param triggerID int
	   * @param drop boolean
	   * @throws SQLException eventually for problems with database
	   */
	  public void dropTrigger(int triggerID, boolean drop) throws SQLException {
		  
		  boolean bCommit = conn.getAutoCommit();
		  conn.setAutoCommit(false);
		  
		  String sTrigger="SELECT TRIGGER_SCHEMA, TRIGGER_NAME FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_ID = ? ";
		  String sTable="SELECT TRIGGER_TABLE_ID FROM OMALERT.OM_ALERT_TRIGGER_TABLE WHERE TRIGGER_ID = ? ";

		  String sDelTrigger="DELETE FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_ID = ? ";
		  String sDelTable="DELETE FROM OMALERT.OM_ALERT_TRIGGER_TABLE WHERE TRIGGER_ID = ? ";
		  String sDelColumn="DELETE FROM OMALERT.OM_ALERT_TRIGGER_COLUMN WHERE TRIGGER_TABLE_ID = ? ";
				  
		  PreparedStatement stmtTrigger=conn.prepareStatement(sTrigger);
		  stmtTrigger.setInt(1, triggerID);
		  
		  PreparedStatement stmtTable=conn.prepareStatement(sTable);
		  stmtTable.setInt(1, triggerID);
		  stmtTable.executeQuery();
		  ResultSet rsTable = stmtTable.getResultSet();
		  
		  PreparedStatement stmtDelColumn=conn.prepareStatement(sDelColumn);
		  PreparedStatement stmtDelTable=conn.prepareStatement(sDelTable);
		  PreparedStatement stmtDelTrigger=conn.prepareStatement(sDelTrigger);
		  stmtDelTrigger.setInt(1, triggerID);
		  
		  //tables
		  while(rsTable.next()) { 
			  stmtDelColumn.setInt(1, rsTable.getInt("TRIGGER_TABLE_ID"));
			  stmtDelColumn.execute();

			  //delete from OM_ALERT_TRIGGER_TABLE
			  stmtDelTable.setInt(1, triggerID);
			  stmtDelTable.execute();
		  }
		  
		  //trigger
		  stmtTrigger.executeQuery();
		  ResultSet rsTrigger = stmtTrigger.getResultSet();
		  boolean bDrop = false;
		  if(rsTrigger.next()) {
			  //drop trigger
			  if (drop) {
				  String sDrop = "DROP TRIGGER "
				  				.concat(rsTrigger.getString("TRIGGER_SCHEMA").trim())
				  				.concat(".")
				  				.concat(rsTrigger.getString("TRIGGER_NAME").trim());
				  PreparedStatement stmtDrop=conn.prepareStatement(sDrop);
				  try {
					  // execute() is false for DDL; an error would have thrown
					  stmtDrop.execute();
					  bDrop=true;
				  } finally {
					  // a failed drop rolls back the deletes and gives the connection its auto-commit back
					  if (!bDrop) { conn.rollback(); conn.setAutoCommit(bCommit); }
				  }
				  stmtDrop.close();
			  }
			  // delete from OM_ALERT_TRIGGER
			  stmtDelTrigger.execute();
		  }
		  
		  if (drop && !bDrop) {
			  conn.rollback();
		  } else {
			  conn.commit();
		  }
		  

		  stmtDelTrigger.close();
		  stmtDelColumn.close();
		  stmtDelTable.close();
		  stmtTrigger.close();
		  stmtTable.close();
		  
		  conn.setAutoCommit(bCommit);
	  } 

	  /**
	   * Method removed the trigger and related objects
	   * 
	   * @param triggerID int
	   * @throws SQLException eventually for problems with database
	   */
	  public void deleteTrigger(int triggerID) throws SQLException {
		 dropTrigger(triggerID, false);
	  } 
	  
	  /**
	   * Generates the AlertTriggerRecipient for a specific trigger 
	   * @param triggerID int
	   * @return AlertTriggerRecipient
	   * @throws SQLException eventually for problems with database
	   */
	  public AlertTriggerRecipient getRecipient(int triggerID) throws SQLException {
		  
		 AlertTriggerRecipient atr = null;
		 
		 int iTableID = 0;
		 String sTable = "";
		 String sTableFK = "";
		 String sSchema = "";
		 String sColDisp[] = null;
		 String sColPK[] = null;
		 String sColFK[] = null;
		 Vector vCol = new Vector(); 
		 
		  String sSelTabDisp="SELECT TRIGGER_TABLE_ID, TRIGGER_TABLE_NAME, TRIGGER_TABLE_SCHEMA FROM OMALERT.OM_ALERT_TRIGGER_TABLE WHERE TRIGGER_ID = ? AND TRIGGER_TABLE_TYPE = 'DISPLAY' ";
		  
		  String sSelTabPK="SELECT TRIGGER_TABLE_ID, TRIGGER_TABLE_NAME, TRIGGER_TABLE_SCHEMA FROM OMALERT.OM_ALERT_TRIGGER_TABLE WHERE TRIGGER_ID = ? AND TRIGGER_TABLE_TYPE = 'SOURCE2' ";

		  String sSelTabFK="SELECT TRIGGER_TABLE_ID, TRIGGER_TABLE_NAME, TRIGGER_TABLE_SCHEMA FROM OMALERT.OM_ALERT_TRIGGER_TABLE WHERE TRIGGER_ID = ? AND TRIGGER_TABLE_TYPE = 'SOURCE1' ";
		  
		  String sSelCol="SELECT TRIGGER_COLUMN_NAME FROM OMALERT.OM_ALERT_TRIGGER_COLUMN WHERE TRIGGER_TABLE_ID = ? ORDER BY TRIGGER_COLUMN_COND_SEQ";

		  PreparedStatement stmtTabDisp=conn.prepareStatement(sSelTabDisp);
		  PreparedStatement stmtTabPK=conn.prepareStatement(sSelTabPK);
		  PreparedStatement stmtTabFK=conn.prepareStatement(sSelTabFK);
		  PreparedStatement stmtCol=conn.prepareStatement(sSelCol);
		  
		  //display table
		  stmtTabDisp.setInt(1, triggerID);
		  ResultSet rsTabDisp =stmtTabDisp.executeQuery();
		  if (rsTabDisp.next()) {
			  iTableID=rsTabDisp.getInt("TRIGGER_TABLE_ID");
			  sTable=rsTabDisp.getString("TRIGGER_TABLE_NAME");
			  sSchema=rsTabDisp.getString("TRIGGER_TABLE_SCHEMA");
			  stmtCol.setInt(1, iTableID);
			  ResultSet rsCol=stmtCol.executeQuery();
			  while (rsCol.next()) {
				  vCol.addElement(rsCol.getString("TRIGGER_COLUMN_NAME"));
			  }
			  if (vCol.size() > 0) {
				  sColDisp = new String[vCol.size()];
				  vCol.copyInto(sColDisp);
			  }
		  }
		  stmtTabDisp.close();
		  
		  //SOURCE2 table
		  stmtTabPK.setInt(1, triggerID);
		  ResultSet rsTabPK =stmtTabPK.executeQuery();
		  if (rsTabPK.next()) {
			  iTableID=rsTabPK.getInt("TRIGGER_TABLE_ID");
			  stmtCol.setInt(1, iTableID);
			  ResultSet rsCol=stmtCol.executeQuery();
			  vCol.removeAllElements();
			  while (rsCol.next()) {
				  vCol.addElement(rsCol.getString("TRIGGER_COLUMN_NAME"));
			  }
			  if (vCol.size() > 0) {
				  sColPK = new String[vCol.size()];
				  vCol.copyInto(sColPK);
			  }
		  }
		  stmtTabPK.close();
		  
		  //SOURCE1 table
		  stmtTabFK.setInt(1, triggerID);
		  ResultSet rsTabFK =stmtTabFK.executeQuery();
		  if (rsTabFK.next()) {
			  iTableID=rsTabFK.getInt("TRIGGER_TABLE_ID");
			  sTableFK=rsTabFK.getString("TRIGGER_TABLE_NAME");
			  stmtCol.setInt(1, iTableID);
			  ResultSet rsCol=stmtCol.executeQuery();
			  vCol.removeAllElements();
			  while (rsCol.next()) {
				  vCol.addElement(rsCol.getString("TRIGGER_COLUMN_NAME"));
			  }
			  if (vCol.size() > 0) {
				  sColFK = new String[vCol.size()];
				  vCol.copyInto(sColFK);
			  }
		  }
		  stmtTabFK.close();
		  
		  stmtCol.close();
		  atr = new AlertTriggerRecipient(triggerID, sSchema, sTable, sTableFK, sColDisp, sColPK, sColFK);
		  return atr;
	  } 
	  
	  /**
	   * Generates a vector of AlertTriggerTableColumns objects related to a trigger
	   * @return Vector
	   * @throws SQLException eventually for problem with database
	   */
	  public Vector getTriggers() throws SQLException {
		 
		 Vector vTrigger = new Vector(); 
		 
		 try {
			 String sStmt="SELECT OM_ALERT_TRIGGER.TRIGGER_ID, TRIGGER_SCHEMA, TRIGGER_NAME, TRIGGER_DESCRIPTION, TRIGGER_TABLE_SCHEMA, TRIGGER_TABLE_NAME, TEXT_ID, SENDER_ID, TRIGGER_INSERT, TRIGGER_DELETE, TRIGGER_UPDATE, TRIGGER_EACHROW,  TRIGGER_WHEN, TRIGGER_AFTERBEFORE, TRIGGER_BODY, TRIGGER_COLUMN_SHUTTLE FROM OMALERT.OM_ALERT_TRIGGER, OMALERT.OM_ALERT_TRIGGER_TABLE WHERE OM_ALERT_TRIGGER.TRIGGER_ID = OM_ALERT_TRIGGER_TABLE.TRIGGER_ID AND TRIGGER_TABLE_TYPE = 'SOURCE1' ORDER BY 1, 2, 4, 5 ";

			 PreparedStatement stmtTrigger=conn.prepareStatement(sStmt);

			 stmtTrigger.executeQuery();
			 ResultSet rs = stmtTrigger.getResultSet();
			 while(rs.next()) { 
				  vTrigger.addElement(new AlertTriggerTableColumns(rs.getInt("TRIGGER_ID"), rs.getString("TRIGGER_SCHEMA"), rs.getString("TRIGGER_TABLE_SCHEMA"), rs.getString("TRIGGER_TABLE_NAME"), rs.getString("TRIGGER_NAME"), rs.getString("TRIGGER_DESCRIPTION"), rs.getInt("TEXT_ID"), rs.getInt("SENDER_ID"), rs.getInt("TRIGGER_INSERT"), rs.getInt("TRIGGER_DELETE"), rs.getInt("TRIGGER_UPDATE"), rs.getInt("TRIGGER_EACHROW"), rs.getString("TRIGGER_WHEN"), rs.getInt("TRIGGER_AFTERBEFORE"), rs.getString("TRIGGER_BODY"), rs.getString("TRIGGER_COLUMN_SHUTTLE")));
			 }
			 stmtTrigger.close();
		 } catch (SQLException se) {
			 System.out.println("Exception in AlertDatabase, getTriggers:" +se.getMessage()+".");
		 }
		  return vTrigger;
	  }
	  
	  /**
	   * Generates an AlertTriggerTableColumns object for a specific trigger
	   * 
	   * @param triggerID int
	   * @return AlertTriggerTableColumns
	   * @throws SQLException eventual for a problems with database
	   */
	  public AlertTriggerTableColumns getTrigger(int triggerID) throws SQLException {
		 
		  AlertTriggerTableColumns attc = null;
		 
		 try {
			 String sStmt="SELECT OM_ALERT_TRIGGER.TRIGGER_ID, TRIGGER_SCHEMA, TRIGGER_NAME, TRIGGER_DESCRIPTION, TRIGGER_TABLE_SCHEMA, TRIGGER_TABLE_NAME, TEXT_ID, SENDER_ID, TRIGGER_INSERT, TRIGGER_DELETE, TRIGGER_UPDATE, TRIGGER_EACHROW , TRIGGER_WHEN, TRIGGER_AFTERBEFORE, TRIGGER_BODY, TRIGGER_COLUMN_SHUTTLE FROM OMALERT.OM_ALERT_TRIGGER, OMALERT.OM_ALERT_TRIGGER_TABLE WHERE OM_ALERT_TRIGGER.TRIGGER_ID = ? AND OM_ALERT_TRIGGER.TRIGGER_ID = OM_ALERT_TRIGGER_TABLE.TRIGGER_ID AND TRIGGER_TABLE_TYPE = 'SOURCE1' ORDER BY 1, 2, 4, 5 ";

			 PreparedStatement stmtTrigger=conn.prepareStatement(sStmt);
			 stmtTrigger.setInt(1, triggerID);
			 stmtTrigger.executeQuery();
			 ResultSet rs = stmtTrigger.getResultSet();
			 if (rs.next()) { 
				  attc=new AlertTriggerTableColumns(rs.getInt("TRIGGER_ID"), rs.getString("TRIGGER_SCHEMA"), rs.getString("TRIGGER_TABLE_SCHEMA"), rs.getString("TRIGGER_TABLE_NAME"), rs.getString("TRIGGER_NAME"), rs.getString("TRIGGER_DESCRIPTION"), rs.getInt("TEXT_ID"), rs.getInt("SENDER_ID"), rs.getInt("TRIGGER_INSERT"), rs.getInt("TRIGGER_DELETE"), rs.getInt("TRIGGER_UPDATE"), rs.getInt("TRIGGER_EACHROW"), rs.getString("TRIGGER_WHEN"), rs.getInt("TRIGGER_AFTERBEFORE"), rs.getString("TRIGGER_BODY"), rs.getString("TRIGGER_COLUMN_SHUTTLE"));
			 }
			 stmtTrigger.close();
		 } catch (SQLException se) {
			 System.out.println("Exception in AlertDatabase, getTrigger(triggerID:" +se.getMessage()+".");
		 }
		  return attc;
	  }
	  
	  /**
	   * Generates an AlertTriggerSender object for a specific sender
	   * 
	   * @param id int 
	   * @return AlertTriggerSender
	   * @throws SQLException eventual for problems with database
	   */
	  public AlertTriggerSender getSender(int id) throws SQLException {
		 
		 AlertTriggerSender ats = null;
		 String sStmt="SELECT SENDER_ID, SENDER_NAME, SENDER_ADDRESS_TYPE, SENDER_ADDRESS, SENDER_DESCRIPTION FROM OMALERT.OM_ALERT_SENDER WHERE SENDER_ID = ? ";
		
		 PreparedStatement stmtSender=conn.prepareStatement(sStmt);

		 stmtSender.setInt(1, id);
		 stmtSender.executeQuery();
		 ResultSet rs = stmtSender.getResultSet();
		 while(rs.next())
		    ats = new AlertTriggerSender(rs.getInt("SENDER_ID"), rs.getString("SENDER_NAME"), rs.getString("SENDER_ADDRESS"), rs.getString("SENDER_ADDRESS_TYPE"), rs.getString("SENDER_DESCRIPTION"));
		 stmtSender.close();
		 return ats;
	  }
	  
	  /**
	   * Generates a vector of AlertTriggerText objects with the alert messages, optionally filtered by table
	   * 
	   * @param table String
	   * @throws Exception eventually for problems with database
	   * @return Vector
	   */
	  public Vector getTexts(String table) throws Exception {
		 
		 Vector vText = new Vector(); 
		 
		 try {
			 String sStmt="SELECT TEXT_ID, TEXT_TITLE, TEXT_BODY, TEXT_TABLE_NAME FROM OMALERT.OM_ALERT_TEXT ";
			 boolean bTable = table != null && !table.trim().equals("");
			 if (bTable){
				 sStmt=sStmt.concat("WHERE TEXT_TABLE_NAME = ? ");
			 }
			 sStmt=sStmt.concat("ORDER BY 2 ");
			 
			 PreparedStatement stmtText=conn.prepareStatement(sStmt);
			 if (bTable) stmtText.setString(1, table);
			 stmtText.executeQuery();
			 ResultSet rs = stmtText.getResultSet();
			 while(rs.next()) 
				  vText.addElement(new AlertTriggerText(rs.getInt("TEXT_ID"), rs.getString("TEXT_TITLE"),  rs.getString("TEXT_BODY"), rs.getString("TEXT_TABLE_NAME")));
			  stmtText.close();
		 } catch (SQLException se) {
			 System.out.println("Exception in AlertDatabase, getTexts:" +se.getMessage()+".");
		 }
		  return vText;
	  }
	  
	  /**
	   * Retrieves an AlertTriggerText object for a specific int id
	   * @param id int
	   * @throws Exception eventually for problems with database 
	   * @return AlertTriggerText
	   */
	  public AlertTriggerText getText(int id) throws Exception {
		 
		 AlertTriggerText att = null; 
		 
		 try {
			 String sStmt="SELECT TEXT_ID, TEXT_TITLE, TEXT_BODY, TEXT_TABLE_NAME FROM OMALERT.OM_ALERT_TEXT WHERE TEXT_ID = ? ";

			 PreparedStatement stmtText=conn.prepareStatement(sStmt);
			 stmtText.setInt(1, id);
			 stmtText.executeQuery();
			 ResultSet rs = stmtText.getResultSet();
			 while(rs.next()) 
				 att = new AlertTriggerText(rs.getInt("TEXT_ID"), rs.getString("TEXT_TITLE"),  rs.getString("TEXT_BODY"), rs.getString("TEXT_TABLE_NAME"));
			  stmtText.close();
		 } catch (SQLException se) {
			 System.out.println("Exception in AlertDatabase, getText(int):" +se.getMessage()+".");
		 }
		  return att;
	  }
	  
	  /**
	   * Method extracts the text variable names, indexed by variable id.
	   * 
	   * @throws SQLException eventually for problems with database
	   * @return String[] varNames
	   */
	  public String[] getTextVarNamesForReplace() throws SQLException{

	  String[] varNames=null;

	  int iMax =0;

	  String sql = "SELECT var_id, var_value, var_name FROM OMALERT.OM_ALERT_TEXT_VARIABLES ";
	  String max = "SELECT max(var_id) var_max FROM OMALERT.OM_ALERT_TEXT_VARIABLES ";

	  try {
		  	PreparedStatement pstmt=conn.prepareStatement(max);
			pstmt.executeQuery();
		    ResultSet rs = pstmt.getResultSet();		
			while(rs.next())
				iMax = rs.getInt("VAR_MAX");
			rs.close();
			pstmt.close();
			pstmt=null;
			rs=null;

		  	varNames=new String[iMax+1];

		  	pstmt=conn.prepareStatement(sql);
			pstmt.executeQuery();
		    rs = pstmt.getResultSet();		  	
			while(rs.next()) {
			   int iID = rs.getInt("VAR_ID");
			   String sName = rs.getString("VAR_NAME");
			   varNames[iID]= sName;
			}
			rs.close();
			pstmt.close();
	  	} catch (Exception e) { 
	  		System.out.println("Exception in AlertDatabase, getTextVariableForReplace():" +e.getMessage());
	  	}
	  	return varNames;
	  }
	  
	  /**
	   * Method generates a vector of AlertTriggerTextVariable that are used in AlertTriggerText
	   * 
	   * @param schema String
	   * @param table String
	   * @return Vector
	   */
	  public Vector getTextVariables(String schema, String table){
		 
		 Vector vVar = new Vector(); 
		 
		 try {
			 String sStmt="SELECT VAR_ID, VAR_NAME, VAR_VALUE, VAR_DISPLAY_TABLE, VAR_JOIN_TABLE FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE (VAR_DISPLAY_TABLE IS NULL AND VAR_JOIN_TABLE IS NULL) OR" +
			 			   "    (VAR_DISPLAY_TABLE = ? AND VAR_JOIN_TABLE IS NULL) OR    (VAR_JOIN_TABLE = ?) ORDER BY 2";

			 PreparedStatement stmtText=conn.prepareStatement(sStmt);
			 stmtText.setString(1, String.valueOf(schema).concat(".").concat(String.valueOf(table)));
			 stmtText.setString(2, String.valueOf(schema).concat(".").concat(String.valueOf(table)));
			 stmtText.executeQuery();
			 ResultSet rs = stmtText.getResultSet();
			 while(rs.next()) 
				   vVar.addElement(new AlertTriggerTextVariable(rs.getInt("VAR_ID"), rs.getString("VAR_NAME"), rs.getString("VAR_VALUE"), rs.getString("VAR_DISPLAY_TABLE"), rs.getString("VAR_JOIN_TABLE")));
			  stmtText.close();
		 } catch (Exception e) {
			 System.out.println("Exception in AlertDatabase, getTextVariables():" +e.getMessage()+".");
		 }
		  return vVar;
	  }
	  
	  /**
	   * Method verifies if a text variable name exists
	   * @param name String
	   * @return boolean
	   */
	  public boolean verifyTextVariableName(String name) {
		 
		  boolean bExist = false; 
		 
		 try {
			 String sSelect="SELECT COUNT(*) NAME FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_NAME = ? ";
			 PreparedStatement stmtSelect=conn.prepareStatement(sSelect);
			 stmtSelect.setString(1, name);
     		 stmtSelect.executeQuery();
     		 ResultSet rs = stmtSelect.getResultSet();
			 if (rs.next()) {
				  int i = rs.getInt("NAME");
				  if (i>0) bExist = true;
			 }
			 stmtSelect.close();
		 } catch (Exception e) {
			 System.out.println("Exception in AlertDatabase, verifyTextVariableName(name):" + e.getMessage() + ".");
		 }
		  return bExist;		  
	  }
		  
	  /**
	   * Method gets the AlertTriggerTextVariable from the database that has the int id.
	   * @param id int
	   * @return AlertTriggerTextVariable
	   */
	  public AlertTriggerTextVariable getTextVariable(int id) {
		 
		 AlertTriggerTextVariable atv = null; 
		 
		 try {
			 String sStmt="SELECT VAR_ID, VAR_NAME, VAR_VALUE, VAR_DISPLAY_TABLE, VAR_JOIN_TABLE " +
			 			   " FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_ID = ? ";
			 PreparedStatement stmtText=conn.prepareStatement(sStmt);
			 stmtText.setInt(1, id);
     		 stmtText.executeQuery();
     		 ResultSet rs = stmtText.getResultSet();
			 while(rs.next()) 
				 atv= new AlertTriggerTextVariable(rs.getInt("VAR_ID"), rs.getString("VAR_NAME"), rs.getString("VAR_VALUE"), rs.getString("VAR_DISPLAY_TABLE"), rs.getString("VAR_JOIN_TABLE"));
			  stmtText.close();
		 } catch (Exception e) {
			 System.out.println("Exception in AlertDatabase, getTextVariable(id):" +e.getMessage()+".");
		 }
		  return atv;
	  }
	  
	  /**
	   * Method retrieves the collection of AlertTriggerSender from database
	   * @return Vector 
	   */
	  public Vector getSenders() {
		 
		 Vector vSender = new Vector(); 
		 
		 try {
			 String sStmt="SELECT SENDER_ID, SENDER_NAME, SENDER_ADDRESS, SENDER_ADDRESS_TYPE, SENDER_DESCRIPTION FROM OMALERT.OM_ALERT_SENDER ORDER BY 2 ";
			 PreparedStatement stmtSender=conn.prepareStatement(sStmt);
			 stmtSender.executeQuery();
			 ResultSet rs = stmtSender.getResultSet();
			 while(rs.next()) 
				  vSender.addElement(new AlertTriggerSender(rs.getInt("SENDER_ID"), rs.getString("SENDER_NAME"),rs.getString("SENDER_ADDRESS"), rs.getString("SENDER_ADDRESS_TYPE"), rs.getString("SENDER_DESCRIPTION")));
			 stmtSender.close();
		 } catch (SQLException se) {
			 System.out.println("Exception in AlertDatabase, getSenders:" +se.getMessage()+".");
		 }
		  return vSender;
	  }	  
	  
	  /**
	   * Method updating in the table OM_ALERT_PARAMETERS the proxy information
	   * @param pSet String
	   * @param pHost String
	   * @param pPort String
	   * @throws SQLException eventually for problems with database
	   */
	  public void setProxy(String pSet, String pHost, String pPort) throws SQLException {
		  
		  if (pSet == null || pSet.trim().equals(""))
			  pSet = " ";

		  if (pHost == null || pHost.trim().equals(""))
			  pHost = " ";

		  if (pPort == null || pPort.trim().equals(""))
			  pPort = " ";

		  proxySet = pSet;
          proxyHost = pHost;
          proxyPort = pPort;
		  String sql = "UPDATE OMALERT.OM_ALERT_PARAMETERS SET PARAM_VALUE = ? WHERE PARAM_NAME = ? ";

		  PreparedStatement pstmt=conn.prepareStatement(sql);

          pstmt.setString(1, proxySet);
          pstmt.setString(2, PROXYSET);
          pstmt.executeUpdate();

          pstmt.setString(1, proxyHost);
          pstmt.setString(2, PROXYHOST);
          pstmt.executeUpdate();

          pstmt.setString(1, proxyPort);
          pstmt.setString(2, PROXYPORT);
          pstmt.executeUpdate();

		  pstmt.close();
	  } 
	 
	  /**
	   * Method receiving the oracle connection
	   * @param username String
	   * @param password String
	   * @param connectString String
	   * @throws Exception eventually for connectivity problems with database
	   * @return Connection
	   */
	  public Connection getConnection(String username, String password, String connectString) throws Exception {
		  AlertConnection.getInstance().setConnection(username, password, connectString);
		  conn = AlertConnection.getInstance().getConnection();
		  return conn;
	  } 
	
	  /**
	   * Method setting the database connection
	   * @param username String
	   * @param password String
	   * @param connectString String
	   * @throws Exception eventually for connectivity problems with database
	   */
	  public void setConnection(String username, String password, String connectString) throws Exception {
	   	 
	    writeLog("Connecting to database.");
	    AlertConnection.getInstance().setConnection(username, password, connectString);
	    conn = AlertConnection.getInstance().getConnection();
	    writeLog("Connected to database.");
	    sUsername = username;
	    sPassword = password;
	    metaData=conn.getMetaData();
	    
	    getProxy();
	  }
	  
	  /**
	   * Method retrieving the proxy information from the table OM_ALERT_PARAMETERS
	   * @throws SQLException eventually for problems with database
	   */
	  public void getProxy() throws SQLException {

		  String sql = "SELECT PARAM_NAME, PARAM_VALUE FROM OMALERT.OM_ALERT_PARAMETERS WHERE PARAM_NAME LIKE 'proxy%' ";

		  PreparedStatement pstmt=conn.prepareStatement(sql);
		  ResultSet rs = pstmt.executeQuery();
		  
		  while (rs.next()) {			
           String param = rs.getString(PARAM_NAME);
           String value = rs.getString(PARAM_VALUE);

           if (param != null && param.trim().equals(PROXYSET)) proxySet = value;
           if (param != null && param.trim().equals(PROXYHOST)) proxyHost = value;
           if (param != null && param.trim().equals(PROXYPORT)) proxyPort = value;
		  }
		  rs.close();
		  pstmt.close();
	  }
	  
	  /**
	   * Method writes the input String into a log file
	   * @param log String
	   */
	  public static void writeLog(String log) {
			 try {
				  File fLog = new File("oracle/mobile/tools/alert/log/AlertLog.txt");
		   		  RandomAccessFile acf = new RandomAccessFile(fLog,"rw");

				  StringReader sr = new StringReader(String.valueOf(log).concat("\n"));
																
				  int c;
				  // move to the end of the file before appending
				  while ((c = acf.read()) != -1);
				  		  
		   		  while ((c = sr.read())!= -1)
		   		  	  acf.write(c);
		   		  
		   		  sr.close();
		   		  acf.close();
			 } catch (Exception ex) {
				 System.out.println("Exception in AlertController, writeLog(log):"+ex.getMessage()+".");
			 }
		 }  

	
		/**
		 * Method closing the connection to database.
		 * 
		 * @see java.lang.Object#finalize()
		 */
		protected void finalize(){
			try {
				conn.close();
			} catch (Exception e) {
			}
		}
}
