/*
 * Tests the customize-time helpers against an H2 in-memory database in Oracle mode, which is all
 * the online describe needs. OraDefineOpt is tested for column defines taken from a describe, size
 * defaults parsed from an option string, and the errors it reports. ProfileTypeDescriptor feeds
 * one OUT parameter of a chosen class to a type customizer to test iterator and SQLData mapping.
 * Each helper reports through log::add into a per-test list of JSError, and the assertions read
 * messages, line numbers and warning flags from that list.
 */
package oracle.sqlj.runtime.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.sqlj.runtime.OraEntryInfo;
import oracle.sqlj.runtime.OraTypeInfo;
import oracle.sqlj.runtime.util.SqljHostExample.AddressData;

import sqlj.framework.error.JSError;
import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;
import sqlj.runtime.ref.ResultSetIterImpl;

/** The customize-time helpers. The describe needs only a connection, here H2's own. */
public class OraCustomizerTest
{
  /**
   * Held open for the whole class, which also keeps the in-memory database alive between tests.
   */
  private static Connection conn;
  private final List<JSError> log = new ArrayList<>();

  @BeforeClass
  public static void createTable() throws Exception
  {
    // Oracle mode lets the VARCHAR2 column type in the DDL be accepted.
    conn = DriverManager.getConnection("jdbc:h2:mem:customizer;MODE=Oracle");
    conn.createStatement().execute(
      "CREATE TABLE EMP (ID INTEGER, NAME VARCHAR2(20), ADDR VARCHAR2(40) ARRAY, OK BOOLEAN)");
  }

  @AfterClass
  public static void close() throws Exception
  {
    conn.close();
  }

  private static EntryInfo query(String sql)
  {
    return new EntryInfoImpl(sql, EntryInfo.QUERY, EntryInfo.PREPARED_STATEMENT, EntryInfo.EXECUTE_QUERY,
                             EntryInfo.NAMED_RESULT, null, new TypeInfo[0], new TypeInfo[0], 7, null);
  }

  @Test
  public void definesColumnsAndParameterSizesFromAnOnlineDescribe()
  {
    // Defines come back as type and size pairs per column: INTEGER with 0, VARCHAR with 20 and
    // ARRAY with 0. Only the array column gets a name, the database's own spelling of the type.
    OraDefineOpt opt = new OraDefineOpt(true, true, "CHAR_TYPE(30)/RAW(16)", null, conn, log::add);
    assertArrayEquals(new int[] { Types.INTEGER, 0, Types.VARCHAR, 20, Types.ARRAY, 0 },
                      opt.getColumnDefines(query("SELECT ID, NAME, ADDR FROM EMP")));
    assertArrayEquals(new String[] { "CHARACTER VARYING(40) ARRAY" },
                      opt.getColumnDefineNames(query("SELECT ID, NAME, ADDR FROM EMP")));
    // LONGVARCHAR takes the 30 and VARBINARY the 16 from the option string, while LONGVARBINARY
    // has no default and gets 0.
    assertEquals(30, opt.getDefaultSize(Types.LONGVARCHAR));
    assertEquals(16, opt.getDefaultSize(Types.VARBINARY));
    assertEquals(0, opt.getDefaultSize(Types.LONGVARBINARY));
    // a column that cannot be defined leaves the whole entry without defines
    assertNull(opt.getColumnDefines(query("SELECT ID, OK FROM EMP")));
    // a describe that fails is a warning at the entry's line
    assertNull(opt.getColumnDefines(query("SELECT NOPE FROM EMP")));
    // Only the failing describe was logged, and the BOOLEAN column that blocked defines added
    // nothing.
    assertEquals(1, log.size());
    assertEquals(7, log.get(0).getLineNumber());
    assertEquals(true, log.get(0).isWarning());

    // Without a connection, column defines are null and a second report is logged.
    assertNull(new OraDefineOpt(true, false, null, null, null, log::add).getColumnDefines(query("SELECT ID FROM EMP")));
    assertEquals("optcols requires an online connection", log.get(1).getMessage());
  }

  @Test
  public void reportsABadOptParamDefaultsOption()
  {
    // Each option string is constructed offline only to check parsing: a type with no size, a
    // negative size, and a type the option rejects, each logged in that order.
    new OraDefineOpt(false, true, "VARCHAR(40),CHAR", null, null, log::add);
    new OraDefineOpt(false, true, "VARCHAR(-1)", null, null, log::add);
    new OraDefineOpt(false, true, "NUMBER(10)", null, null, log::add);
    assertEquals("[Error: optparamdefaults: no size in CHAR, Error: optparamdefaults: no size in VARCHAR(-1), "
                 + "Error: optparamdefaults: invalid type in NUMBER(10)]", log.toString());
  }

  /**
   * The accessor names and return types supply the column names and SQL types checked below, so
   * the bodies are never used for data.
   */
  public static class EmpIter extends ResultSetIterImpl implements NamedIterator
  {
    public EmpIter(RTResultSet rs) throws SQLException { super(rs); }
    public Integer ID()   { return null; }
    public String NAME()  { return null; }
  }

  /**
   * Its only column is itself a TreeIter, so mapping it would recurse without end.
   */
  public static class TreeIter extends ResultSetIterImpl implements NamedIterator
  {
    public TreeIter(RTResultSet rs) throws SQLException { super(rs); }
    public TreeIter CHILDREN() { return null; }
  }

  /**
   * Runs a customizer on one OUT parameter of the given class at position 1 of a SELECT ? entry,
   * optionally with define options. The result is null when the customizer declines the class.
   */
  private OraTypeInfo customize(OraTypeCustomizer c, Class type, OraDefineOpt opt)
  {
    TypeInfo ti = new TypeInfoImpl(type.getName(), Types.OTHER, null, TypeInfo.OUT, 1);
    ProfileTypeDescriptor ptd = new ProfileTypeDescriptor(query("SELECT ? FROM EMP"), log::add, opt);
    ptd.pushTypeInfo(ti, 1, ProfileTypeDescriptor.PARAM, type);
    return c.customizeType(ptd);
  }

  @Test
  public void mapsIteratorTypedColumns()
  {
    OraTypeCustomizer types = SqljHostExample.types();
    OraTypeInfo t = customize(types, EmpIter.class, null);
    assertEquals(6, t.getOracleType());
    OraEntryInfo iter = t.getIteratorInfo();
    assertEquals(EntryInfo.NAMED_RESULT, iter.getEntryInfo().getResultSetType());
    assertEquals(EmpIter.class.getName(), iter.getEntryInfo().getResultSetName());
    assertEquals("ID", iter.getResultSetInfo(1).getTypeInfo().getName());
    assertEquals(Types.INTEGER, iter.getResultSetInfo(1).getTypeInfo().getSQLType());
    assertEquals("NAME", iter.getResultSetInfo(2).getTypeInfo().getName());
    // Customizing the same iterator class again returns the very same iterator info.
    assertSame(iter, customize(types, EmpIter.class, null).getIteratorInfo());
    assertEquals("[]", log.toString());
  }

  @Test
  public void reportsARecursiveIteratorType()
  {
    OraTypeInfo t = customize(SqljHostExample.types(), TreeIter.class, null);
    assertNull(t.getIteratorInfo().getResultSetInfo(1).getIteratorInfo());
    assertEquals("[Error: line 7: recursive iterator type: " + TreeIter.class + "]", log.toString());
  }

  /**
   * Implements both mappings, and the SQLData customizer declines such a class.
   */
  public static class Both extends AddressData implements oracle.sql.CustomDatum
  {
    public Object toDatum(Connection c) { return null; }
  }

  @Test
  public void mapsSQLDataClasses()
  {
    OraSQLDataTypeCustomizer c = new OraSQLDataTypeCustomizer();
    OraTypeInfo t = customize(c, AddressData.class, new OraDefineOpt(false, true, "VARCHAR(40)", null, null, log::add));
    assertEquals(30, t.getOracleType());
    assertEquals(Types.STRUCT, t.getSQLType());
    assertEquals("ADDRESS", t.getSQLObjectTypeName());
    assertNull(customize(c, Both.class, null));
    assertNull(customize(c, String.class, null));
    // Only AddressData is counted, since the declined classes add no type.
    assertEquals(1, c.getTypeCount());
  }
}
