/*
 * Exercises AlertDatabase against an H2 TCP server and an AlertReceiver, both on OS-chosen ports.
 * The receiver prints what it gets into the received buffer. setUp loads the schema script, points
 * the OracleMobileAlertServer parameter at the receiver, and rebinds the AlertDatabase singleton
 * to this server. It also creates a DEPT table with one manager and stores one text variable, text
 * and sender that every alert reuses. Tests create triggers through createAlert, fire them with
 * plain SQL over the separate connection conn, then check the receiver output or the catalog rows.
 * Tables and triggers persist for the whole class, so each trigger test uses its own table name.
 */
package oracle.mobile.tools.alert.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import oracle.mobile.tools.alert.receiver.AlertReceiver;

import org.h2.tools.RunScript;
import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The db layer on an in-process stand-in database and alert receiver, both on free ports. */
public class AlertDatabaseTest
{
  /**
   * One server for the class, stopped in tearDown.
   */
  private static Server server;
  private static AlertReceiver receiver;
  /**
   * Collects everything the receiver prints; reset before each statement whose alert is checked.
   */
  private static ByteArrayOutputStream received = new ByteArrayOutputStream();
  private static AlertDatabase db;
  /**
   * The test's own connection for setup, firing statements and counts, separate from the one
   * AlertDatabase holds.
   */
  private static Connection conn;
  /**
   * Ids of the text and sender made in setUp; createAlert passes both to every trigger.
   */
  private static int text, sender;

  @BeforeClass
  public static void setUp() throws Exception
  {
    server = Server.createTcpServer("-tcpPort", "0", "-ifNotExists", "-baseDir",
                                    Files.createTempDirectory("alertdb").toString()).start();
    // Port 0 lets the receiver pick a free port; its stream is autoflushed so the buffer is
    // complete right after a statement returns.
    receiver = new AlertReceiver(0, new PrintStream(received, true));
    String connect = "localhost:" + server.getPort() + ":alert";
    conn = DriverManager.getConnection("jdbc:oracle:thin:omalert/omalert@" + connect);
    RunScript.execute(conn, new FileReader("005_alert/sql/omalert.sql"));
    // Must follow the script, which creates the parameter row, and come before any trigger fires,
    // since alerts are sent to this URL.
    update("UPDATE OMALERT.OM_ALERT_PARAMETERS SET PARAM_VALUE = ? WHERE PARAM_NAME = 'OracleMobileAlertServer'",
           "http://localhost:" + receiver.getPort() + "/alert");
    // Given the same user, password and host:port:sid string as conn, so both sides see the same
    // database.
    db = AlertDatabase.getInstance("omalert", "omalert", connect);
    db.setConnection("omalert", "omalert", connect); // the instance may come from an earlier test
    Statement st = conn.createStatement();
    st.execute("CREATE TABLE OMALERT.DEPT(ID NUMBER PRIMARY KEY, MANAGER VARCHAR2(30), PHONE NUMBER(12))");
    st.execute("INSERT INTO OMALERT.DEPT VALUES (10, 'Ann', 5551234)");
    // The variable's value names a column of the firing table; the body refers to it by id. For
    // example, id 1 gives "Hired: {1}", which an alert for Smith turns into "Hired: Smith".
    int var = db.insertTextVariables(new AlertTriggerTextVariable(0, "EMPNAME", "{{EMP.NAME}}", null, null));
    text = db.insertText(new AlertTriggerText(0, "New hire", "Hired: {" + var + "}", "EMP"));
    // insertSender in duplicateSenderNameIsOra00001 reuses the name "HR desk" stored here.
    sender = db.insertSender(new AlertTriggerSender(0, "HR desk", "5550000", "phone", "HR"));
  }

  @AfterClass
  public static void tearDown()
  {
    receiver.stop();
    server.stop();
  }

  /**
   * Binds values positionally from index 1 and runs one statement.
   */
  private static void update(String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
        ps.setObject(i + 1, values[i]);
      ps.executeUpdate();
    }
  }

  /**
   * Binds one value and returns column 1 of the first row; written for COUNT(*), which always
   * returns a row.
   */
  private static int count(String sql, Object value) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(sql))
    {
      ps.setObject(1, value);
      ResultSet rs = ps.executeQuery();
      rs.next();
      return rs.getInt(1);
    }
  }

  /** A watched table and an alert on it, with the DDL text that the wizard writes. */
  private static int createAlert(String table, String when) throws Exception
  {
    // Four columns in the order insert fills them: ID, NAME, DEPT_ID, SAL.
    conn.createStatement().execute("CREATE TABLE OMALERT." + table
                                   + "(ID NUMBER, NAME VARCHAR2(30), DEPT_ID NUMBER, SAL NUMBER)");
    String name = table + "_ALERT";
    // Fires after insert or after an update of SAL only. call_mobile gets the column list and the
    // new values joined with ", ". when becomes the WHEN clause, e.g. "((NEW.SAL > 1000))".
    String ddl = "CREATE OR REPLACE TRIGGER OMALERT." + name + " AFTER INSERT OR UPDATE OF SAL ON OMALERT." + table
                 + " FOR EACH ROW \nWHEN " + when + " \nBEGIN \ncall_mobile(?,'EMP.ID, EMP.NAME, EMP.DEPT_ID, EMP.SAL', "
                 + ":NEW.ID||', '|| :NEW.NAME||', '|| :NEW.DEPT_ID||', '|| :NEW.SAL);\n \nEND;";
    // The recipient is looked up in OMALERT.DEPT by matching EMP.DEPT_ID to DEPT.ID, with MANAGER
    // as name and PHONE as address; the returned id is the stored trigger's TRIGGER_ID.
    return db.createTrigger(0, "omalert", "OMALERT", table, new String[] {"EMP.DEPT_ID"}, name, "OMALERT", "DEPT",
                            new String[] {"DEPT.ID"}, new String[] {"MANAGER", "PHONE"}, ddl, text, sender,
                            "test", 1, 1, 0, 1, when, 0, "", "SAL");
  }

  /**
   * Every row goes to department 10, Ann's. The buffer is read right after the INSERT, which
   * relies on the trigger sending before the statement returns.
   */
  private static String insert(String table, int id, String name, int sal) throws SQLException
  {
    received.reset();
    update("INSERT INTO OMALERT." + table + " VALUES (?, ?, 10, ?)", id, name, sal);
    return received.toString();
  }

  @Test
  public void insertedRowSendsAlertToRecipients() throws Exception
  {
    createAlert("EMP", "((NEW.SAL > 1000))");
    String alert = insert("EMP", 7, "Smith", 2000);
    assertTrue(alert, alert.contains("<Subject>New hire</Subject>"));
    assertTrue(alert, alert.contains("Hired: Smith"));
    assertTrue(alert, alert.contains("<Name>Ann</Name><Address type=\"phone\" country=\"1\">5551234</Address>"));
    // The send is recorded in OM_ALERT_LOG with action SENT.
    assertEquals(1, count("SELECT COUNT(*) FROM OMALERT.OM_ALERT_LOG WHERE LOG_ACTION = ?", "SENT"));
  }

  @Test
  public void rowFailingConditionSendsNothing() throws Exception
  {
    createAlert("EMP2", "((NEW.SAL > 1000) AND (NEW.NAME is not null))");
    // 900 fails SAL > 1000 and a null name fails the second term, so neither insert sends
    // anything.
    assertEquals("", insert("EMP2", 8, "Jones", 900));
    assertEquals("", insert("EMP2", 9, null, 3000));
    received.reset();
    // The trigger is on UPDATE OF SAL, so changing NAME alone does not fire; raising SAL on row 8
    // then fires with the new name Jo.
    update("UPDATE OMALERT.EMP2 SET NAME = ? WHERE ID = 8", "Jo");
    assertEquals("update of another column", "", received.toString());
    update("UPDATE OMALERT.EMP2 SET SAL = ? WHERE ID = 8", 5000);
    assertTrue(received.toString().contains("Hired: Jo"));
  }

  @Test
  public void dropTriggerRemovesTriggerAndRows() throws Exception
  {
    int id = createAlert("EMP3", "((NEW.SAL > 0))");
    // Counts table-and-column rows joined for this trigger: the four column names passed to
    // createTrigger (EMP.DEPT_ID, DEPT.ID, MANAGER, PHONE).
    assertEquals(4, count("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TRIGGER_TABLE T JOIN OMALERT.OM_ALERT_TRIGGER_COLUMN C "
                          + "ON C.TRIGGER_TABLE_ID = T.TRIGGER_TABLE_ID WHERE TRIGGER_ID = ?", id));
    db.dropTrigger(id, true);
    assertEquals(0, count("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_ID = ?", id));
    assertEquals(0, count("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TRIGGER_TABLE WHERE TRIGGER_ID = ?", id));
    // The database trigger itself is gone as well as its catalog rows, so the insert below sends
    // nothing.
    assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TRIGGERS WHERE TRIGGER_NAME = ?", "EMP3_ALERT"));
    assertEquals("", insert("EMP3", 1, "Lee", 100));
  }

  @Test(timeout = 10000)
  public void valueHoldingItsOwnTokenIsPutInOnce()
  {
    // Index 1 holds "Smith {1}"; it is put into the body once and not expanded again, and the
    // timeout stops the test if replacing loops.
    assertEquals("Hired: Smith {1}", oracle.mobile.tools.alert.jsproc.AlertMessageFormat.format(
                                         "Hired: {1}", new String[] {null, "Smith {1}"}));
  }

  @Test
  public void emptyFirstValueKeepsTheOthersInPlace() throws Exception
  {
    createAlert("JSP_EMP1", "((NEW.SAL > 1000))");
    received.reset();
    // With a null ID the joined values start with an empty field; NAME must still land in its own
    // place.
    update("INSERT INTO OMALERT.JSP_EMP1 VALUES (NULL, ?, 10, 2000)", "Kay"); // values ", Kay, 10, 2000"
    assertTrue(received.toString(), received.toString().contains("Hired: Kay"));
  }

  @Test
  public void unsentAlertFailsTheStatement() throws Exception
  {
    createAlert("JSP_EMP2", "((NEW.SAL > 1000))");
    // Binding and then closing a socket yields a port with no listener, so the send cannot
    // connect.
    java.net.ServerSocket closed = new java.net.ServerSocket(0);
    closed.close(); // nothing listens on its port
    String server = "UPDATE OMALERT.OM_ALERT_PARAMETERS SET PARAM_VALUE = ? WHERE PARAM_NAME = 'OracleMobileAlertServer'";
    update(server, "http://localhost:" + closed.getLocalPort() + "/alert");
    try
    {
      insert("JSP_EMP2", 1, "Kay", 2000);
      assertFalse("insert went through, alert not sent", true);
    }
    catch (SQLException e)
    {
      // The failed send surfaces as an SQLException from the INSERT, and row 1 is not kept.
      assertEquals(0, count("SELECT COUNT(*) FROM OMALERT.JSP_EMP2 WHERE ID = ?", 1));
    }
    finally
    {
      // Restored in finally so later tests send to the receiver again.
      update(server, "http://localhost:" + receiver.getPort() + "/alert");
    }
  }

  @Test
  public void failedCreationRemovesItsRowsAndKeepsAutoCommit() throws Exception
  {
    // Table NONE does not exist, so running this DDL fails inside createTrigger.
    String ddl = "CREATE OR REPLACE TRIGGER OMALERT.NONE_ALERT AFTER INSERT ON OMALERT.NONE FOR EACH ROW \nBEGIN \n"
                 + "call_mobile(?,'NONE.ID', :NEW.ID);\n \nEND;"; // no table NONE
    try
    {
      db.createTrigger(0, "omalert", "OMALERT", "NONE", new String[] {"NONE.ID"}, "NONE_ALERT", "OMALERT", "DEPT",
                       new String[] {"DEPT.ID"}, new String[] {"MANAGER", "PHONE"}, ddl, text, sender,
                       "test", 1, 0, 0, 1, "", 0, "", "");
      assertFalse("created", true);
    }
    catch (Exception e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("NONE"));
    }
    // No catalog row is left for the failed trigger, and the shared connection is back in
    // autocommit mode.
    assertEquals(0, count("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_NAME = ?", "NONE_ALERT"));
    assertTrue(AlertConnection.getInstance().getConnection().getAutoCommit());
  }

  @Test
  public void storedConditionKeepsItsLiteral() throws Exception
  {
    int id = createAlert("EMP4", "((NEW.NAME = 'Smith'))");
    // The single quotes of the condition come back as written.
    assertEquals("((NEW.NAME = 'Smith'))", db.getTrigger(id).getWhen());
  }

  @Test(timeout = 5000)
  public void valueHoldingItsOwnPlaceholderIsBoundOnce()
  {
    // The value "{0}!" contains its own placeholder; it is put in once, and the timeout stops a
    // looping replacement.
    assertEquals("Hi {0}!", AlertMessageFormat.format("Hi {0}", new String[] {"{0}!"}));
  }

  @Test
  public void olderHelperReturnsPage() throws Exception
  {
    // AlertConnection logged in after the script made the user's schema
    try (PreparedStatement ps = AlertConnection.getInstance().getConnection().prepareStatement("SELECT CALL_ORACLE_MOBILE(?) FROM DUAL"))
    {
      // The function fetches this URL and returns the body; the receiver answers /page with a
      // status-200 Response element.
      ps.setString(1, "http://localhost:" + receiver.getPort() + "/page");
      ResultSet rs = ps.executeQuery();
      rs.next();
      assertEquals("<Response status=\"200\">received</Response>", rs.getString(1));
    }
  }

  @Test
  public void duplicateSenderNameIsOra00001() throws Exception
  {
    try
    {
      // Same name as setUp's sender with a different address; the insert must fail on the unique
      // name.
      db.insertSender(new AlertTriggerSender(0, "HR desk", "5550001", "phone", "again"));
      assertFalse("duplicate accepted", true);
    }
    catch (SQLException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("ORA-00001"));
    }
  }

  @Test
  public void columnsHaveVendorTypeNames() throws Exception
  {
    conn.createStatement().execute("CREATE TABLE OMALERT.TYPES(N NUMBER(5), S VARCHAR2(9), D DATE)");
    // The type names must be the declared base names without lengths, e.g. NUMBER(5) gives NUMBER
    // and VARCHAR2(9) gives VARCHAR2.
    Vector cols = db.getColumnsNames(null, "OMALERT", "TYPES", null);
    String types = "";
    for (Object c : cols)
      types += ((AlertTableColumns) c).getTypeName() + " ";
    assertEquals("NUMBER VARCHAR2 DATE ", types);
  }
}
