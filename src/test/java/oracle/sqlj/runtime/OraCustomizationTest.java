/*
 * Runs the Oracle run-time customization end to end against an H2 TCP server that is started once
 * per class and reached through a jdbc:oracle:thin URL, with one EMP table. Before each test the
 * table is emptied, a fresh example profile is customized on that connection, and the profile is
 * used through a DefaultContext whose ExecutionContext drives most statements. Tests register a
 * profile entry by index, bind, execute and release in that order. They cover queries, updates,
 * calls, object conversion, batching and closure choice, and count() reads the table directly to
 * see which rows actually arrived.
 */
package oracle.sqlj.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.sqlj.runtime.util.SqljHostExample;
import oracle.sqlj.runtime.util.SqljHostExample.Address;
import oracle.sqlj.runtime.util.SqljHostExample.AddressData;

import oracle.jdbc.driver.OraclePreparedStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.RTCallableStatement;
import sqlj.runtime.profile.ref.RTStatementWrapper;
import sqlj.runtime.profile.ref.TransactionControlProfile;
import sqlj.runtime.ref.DefaultContext;

/** The run-time jobs, on the README example's profile, through the stand-in driver. */
public class OraCustomizationTest
{
  private static Server server;
  /**
   * One connection for the whole class, so tests stay independent only through the DELETE in
   * customize.
   */
  private static Connection conn;
  /**
   * Collects what the customizer reports through log::add, and a test that expects no reports
   * checks that it prints as [].
   */
  private final List<Object> log = new ArrayList<>();
  private Profile profile;
  private DefaultContext ctx;
  private ExecutionContext ec;

  @BeforeClass
  public static void startDatabase() throws Exception
  {
    // Port 0 lets the server pick a free port, and -ifNotExists lets the connection create the
    // database it names under a fresh temporary directory.
    server = Server.createTcpServer("-tcpPort", "0", "-ifNotExists", "-baseDir",
                                    Files.createTempDirectory("sqlj").toString()).start();
    // The port is read back from the running server, so the URL matches whichever port was chosen.
    conn = DriverManager.getConnection("jdbc:oracle:thin:scott/tiger@localhost:" + server.getPort() + ":sqlj");
    conn.createStatement().execute(
      "CREATE TABLE EMP (ID NUMBER PRIMARY KEY, NAME VARCHAR2(20), SAL NUMBER(8,2), ADDR VARCHAR2(40) ARRAY)");
  }

  @AfterClass
  public static void stopDatabase() throws Exception
  {
    conn.close();
    server.stop();
  }

  @Before
  public void customize() throws Exception
  {
    // Every test writes to the same class-wide table, so each one starts from an empty EMP.
    conn.createStatement().execute("DELETE FROM EMP");
    profile = SqljHostExample.profile();
    SqljHostExample.customize(profile, conn, "VARCHAR(40)", false, log::add);
    ctx = new DefaultContext(conn);
    ec = ctx.getExecutionContext();
  }

  private void insert(int id, String name, String sal) throws Exception
  {
    // Entry 0 takes id, name and salary as parameters 1 to 3. Under batching, executeUpdate only
    // queues the row.
    RTStatement st = ec.registerStatement(ctx, profile, 0);
    st.setIntWrapper(1, id);
    st.setString(2, name);
    st.setObject(3, new BigDecimal(sal));
    ec.executeUpdate();
    ec.releaseStatement();
  }

  @Test
  public void acceptsOnlyTheVendorsConnectionsAndBuildsTheProfileChain() throws Exception
  {
    // A second customization, used only to ask whether it accepts connections: it accepts the
    // vendor connection but not a plain H2 in-memory one.
    OraCustomization c = SqljHostExample.customize(SqljHostExample.profile(), conn, null, true, log::add);
    assertTrue(c.acceptsConnection(conn));
    try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:plain"))
    {
      assertFalse(c.acceptsConnection(h2));
    }
    // The context hands back the transaction-control profile for the customized profile, and none
    // of this adds anything to the log.
    assertTrue(ctx.getConnectedProfile(profile) instanceof TransactionControlProfile);
    assertEquals("[]", log.toString());
  }

  @Test
  public void runsAQueryWithDefinesAndPrefetchAnUpdateAndACall() throws Exception
  {
    insert(1, "smith", "800");
    insert(2, "jones", "2975");

    // With parameters 2 and 1000, exactly one row is reported changed, and the query below then
    // reads row 1's salary as 1600, double its inserted 800.
    RTStatement st = ec.registerStatement(ctx, profile, 2);
    st.setObject(1, new BigDecimal("2"));
    st.setObject(2, new BigDecimal("1000"));
    assertEquals(1, ec.executeUpdate());
    ec.releaseStatement();

    st = ec.registerStatement(ctx, profile, 1);
    st.setObject(1, new BigDecimal("1000"));
    RTResultSet rs = ec.executeQuery();
    assertTrue(rs.next());
    assertEquals(Integer.valueOf(1), rs.getIntWrapper(1));
    assertEquals("smith", rs.getString(2));
    // compareTo is used rather than equals, because BigDecimal.equals also compares scale and the
    // column has scale 2.
    assertEquals(0, new BigDecimal("1600").compareTo((BigDecimal) rs.getObject(3, BigDecimal.class)));
    assertTrue(rs.next());
    assertFalse(rs.next());
    ec.releaseStatement();

    // a single-row query fetches two rows at most
    st = ec.registerStatement(ctx, profile, 5);
    // Registering alone is enough to read the fetch size, so the statement is released without
    // executing.
    assertEquals(2, st.getJDBCPreparedStatement().getFetchSize());
    ec.releaseStatement();

    // Entry 3 is registered as a callable statement. Parameter 2 is bound as input, and parameter
    // 1 is read after execute both as a String and through getObject, giving the upper-cased name.
    RTCallableStatement call = (RTCallableStatement) ec.registerStatement(ctx, profile, 3);
    call.setString(2, "smith");
    ec.execute();
    assertEquals("SMITH", call.getString(1));
    assertEquals("SMITH", call.getObject(1, String.class));
    ec.releaseStatement();
  }

  @Test
  public void convertsObjectsThroughTheCustomDatumAndSQLDataClosures() throws Exception
  {
    insert(1, "smith", "800");
    insert(2, "jones", "2975");
    // Entry 4 sets the address of a row by id. An Address object is bound for row 1, and a null
    // for row 2 must bind as well.
    RTStatement st = ec.registerStatement(ctx, profile, 4);
    st.setObject(1, new Address("1 Main St", "94065"));
    st.setIntWrapper(2, 1);
    assertEquals(1, ec.executeUpdate());
    ec.releaseStatement();
    st = ec.registerStatement(ctx, profile, 4);
    st.setObject(1, null);
    st.setIntWrapper(2, 2);
    assertEquals(1, ec.executeUpdate());
    ec.releaseStatement();

    st = ec.registerStatement(ctx, profile, 5);
    st.setIntWrapper(1, 1);
    RTResultSet rs = ec.executeQuery();
    assertTrue(rs.next());
    // Asking for AddressData converts the stored value back into an object with its street and
    // zip.
    AddressData a = (AddressData) rs.getObject(2, AddressData.class);
    assertEquals("1 Main St", a.street);
    assertEquals("94065", a.zip);
    ec.releaseStatement();

    st = ec.registerStatement(ctx, profile, 5);
    st.setIntWrapper(1, 2);
    rs = ec.executeQuery();
    assertTrue(rs.next());
    // A null stored value comes back as null, not as an empty object.
    assertNull(rs.getObject(2, AddressData.class));
    ec.releaseStatement();
  }

  @Test
  public void choosesTheClosuresByDriverVersion() throws Exception
  {
    // The live connection's metadata gets the CustomDatum, SQLData and iterator closures.
    OraTypeClosure[] v81 = OraClosureFactory.FACTORY.getTypeClosures(conn.getMetaData());
    assertTrue(v81[OraConsts.CUSTOM_DATUM] instanceof OraCustomDatumClosure);
    assertTrue(v81[OraConsts.JAVA2_SQLDATA] instanceof OraSQLDataClosure);
    assertTrue(v81[OraConsts.CURSOR] instanceof OraIterClosure);
    // With major version 7 the ROWID slot gets the basic closure and CUSTOM_DATUM falls back to
    // the shared default. With version 2 even CURSOR falls back.
    OraTypeClosure[] v7 = OraClosureFactory.FACTORY.getTypeClosures(driverVersion(7));
    assertTrue(v7[OraConsts.ORACLE_ROWID] instanceof OraBasicClosure);
    assertSame(OraTypeClosure.DEFAULT_CLOSURE, v7[OraConsts.CUSTOM_DATUM]);
    assertSame(OraTypeClosure.DEFAULT_CLOSURE,
               OraClosureFactory.FACTORY.getTypeClosures(driverVersion(2))[OraConsts.CURSOR]);
  }

  /**
   * Proxy metadata that answers getDriverMajorVersion with major and every other call with 0,
   * which is all the factory's version check reads here.
   */
  private static DatabaseMetaData driverVersion(int major)
  {
    return (DatabaseMetaData) Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
      new Class<?>[] { DatabaseMetaData.class },
      (p, m, a) -> m.getName().equals("getDriverMajorVersion") ? major : 0);
  }

  @Test
  public void batchesUpdatesUntilTheBatchIsExecuted() throws Exception
  {
    // With batching on, none of the three rows reach the table until executeBatch. Each row
    // reports SUCCESS_NO_INFO, and a second executeBatch with nothing pending returns null.
    ec.setBatching(true);
    insert(1, "smith", "800");
    insert(2, "jones", "2975");
    insert(3, "scott", "3000");
    assertEquals(0, count());
    assertArrayEquals(new int[] { Statement.SUCCESS_NO_INFO, Statement.SUCCESS_NO_INFO, Statement.SUCCESS_NO_INFO },
                      ec.executeBatch());
    assertEquals(3, count());
    assertNull(ec.executeBatch());
  }

  @Test
  public void aFullBatchIsSentWhenTheNextRowStartsAnother() throws Exception
  {
    ec.setBatching(true);
    RTStatement st = ec.registerStatement(ctx, profile, 0);
    st.setIntWrapper(1, 1);
    st.setString(2, "smith");
    st.setObject(3, new BigDecimal("800"));
    ec.executeUpdate();
    // The limit is changed while the statement is still registered and one row is already queued.
    // A negative limit is refused with its value in the message.
    st.getBatchContext().setBatchLimit(2);
    try
    {
      st.getBatchContext().setBatchLimit(-5);
      fail();
    }
    catch (SQLException e)
    {
      assertEquals("Invalid batch size: -5", e.getMessage());
    }
    ec.releaseStatement();
    // The second row does not yet send anything. After the third insert all three rows are in the
    // table, and the closing executeBatch returns a single count.
    insert(2, "jones", "2975");
    assertEquals(0, count());
    insert(3, "scott", "3000");
    assertEquals(3, count());
    assertEquals(1, ec.executeBatch().length);
  }

  @Test
  public void aBatchThatRanOrWasClearedCanBeClearedAgain() throws Exception
  {
    ec.setBatching(true);
    // Row 1's batch is executed and row 2's is cleared, then each is cleared once more. That
    // second clear must not fail, and only row 1 reaches the table.
    for (int id = 1; id <= 2; id++)
    {
      RTStatement st = ec.registerStatement(ctx, profile, 0);
      st.setIntWrapper(1, id);
      st.setString(2, "smith");
      st.setObject(3, new BigDecimal("800"));
      ec.executeUpdate();
      // The batch context is taken before release so it can still be used after the statement is
      // given back.
      BatchContext batch = st.getBatchContext();
      ec.releaseStatement();
      if (id == 1)
        ec.executeBatch();
      else
        batch.clearBatch();
      batch.clearBatch();
    }
    assertEquals(1, count());
  }

  @Test
  public void aStatementBuiltAroundAnotherTurnsOffBindTypeChecksForItsDefines() throws Exception
  {
    // The proxy implements the vendor statement interface, records each method name with its
    // arguments, and returns null for every call.
    List<String> calls = new ArrayList<>();
    PreparedStatement spy = (PreparedStatement) Proxy.newProxyInstance(
      OraclePreparedStatement.class.getClassLoader(), new Class<?>[] { OraclePreparedStatement.class },
      (p, m, a) -> { calls.add(m.getName() + Arrays.toString(a)); return null; });
    // A wrapper whose only job is to hand out the spy as its JDBC statement.
    RTStatement wrapped = new RTStatementWrapper(null)
    {
      public PreparedStatement getJDBCPreparedStatement() { return spy; }
    };
    // An entry with no parameter or result types. Constructing the OraRTStatement alone is enough
    // to produce the recorded call.
    OraEntryInfo entry = new OraEntryInfo(profile.getProfileData().getEntryInfo(0), null,
                                          new OraTypeInfo[0], new OraTypeInfo[0], null, null, false);
    new OraRTStatement(wrapped, entry, null, false, 0);
    assertTrue(calls.toString(), calls.contains("setCheckBindTypes[false]"));
  }

  @Test
  public void negativeIntegersAreConvertedLikeOthers()
  {
    // negative SQL type codes such as LONGVARCHAR (-1) are passed to the driver's methods
    assertEquals(Integer.valueOf(-1), OraDynamicClosure.toInteger(-1));
  }

  /**
   * Counts EMP rows over the shared connection, bypassing the context, so rows still queued in a
   * batch are not counted.
   */
  private static int count() throws Exception
  {
    try (ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM EMP"))
    {
      rs.next();
      return rs.getInt(1);
    }
  }
}
