/*
 * Stand-in for the host of the runtime customization: the SQLJ translator's customizer and a
 * translated program, reduced to the README's example. It is in the customize-time helpers'
 * package because they are package-private. It
 *  - builds a profile of six entries (the translator's part);
 *  - runs the customize-time helpers on it (OraDefineOpt, OraSQLDataTypeCustomizer,
 *    OraIterTypeCustomizer), makes the OraProfileData and installs an OraCustomization;
 *  - connects through the stand-in driver and runs the entries as generated code would: a batch
 *    of inserts, a query, an update, a callable statement, and object values that pass through
 *    the CustomDatum and SQLData closures. H2 has no object types: an object is an ARRAY of its
 *    attributes, which the stand-in driver's extension methods write and read.
 *
 *   java oracle.sqlj.runtime.util.SqljHostExample jdbc:oracle:thin:user/pwd@host:port:sid
 */
package oracle.sqlj.runtime.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;

import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraCustomization;
import oracle.sqlj.runtime.OraEntryInfo;
import oracle.sqlj.runtime.OraProfileData;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.error.ErrorLog;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.RTCallableStatement;
import sqlj.runtime.profile.ref.TypeInfoImpl;
import sqlj.runtime.ref.DefaultContext;

/**
 * Runs a six-entry profile from start to finish. profile() lists the entries, and their array
 * positions 0 to 5 are the indexes main passes to registerStatement. customize wraps each entry's
 * parameters and result columns in OraTypeInfo and installs the OraCustomization, and main calls
 * it before registering any statement. types() asks OraSQLDataTypeCustomizer, then
 * OraIterTypeCustomizer (which is handed the whole chain), and otherwise maps a CustomDatum class
 * to CUSTOM_DATUM, BigDecimal to BIG_DECIMAL and anything else to STANDARD. main turns batching on
 * for the three inserts, prints what executeBatch returns, and turns batching off before the
 * salary update, which multiplies salaries below 1000 by 1.1, so smith's 800 becomes 880. Each
 * statement is released before the next is registered, because the execution context holds one at
 * a time.
 */
public class SqljHostExample
{
  /** An address written through the CustomDatum closure: its attributes street and zip. */
  public static class Address implements CustomDatum
  {
    final String street, zip;

    public Address(String street, String zip) { this.street = street; this.zip = zip; }

    public Object toDatum(Connection conn) { return new Object[] { street, zip }; }

    public static CustomDatumFactory getFactory()
    {
      return datum -> {
        Object[] a = (Object[]) ((java.sql.Array) datum).getArray();
        return new Address((String) a[0], (String) a[1]);
      };
    }
  }

  /** The same address read through the SQLData closure. */
  public static class AddressData implements SQLData
  {
    public static final String _SQL_NAME = "ADDRESS";
    public String street, zip;

    public String getSQLTypeName()                { return _SQL_NAME; }
    public void readSQL(SQLInput in, String type) throws SQLException
    {
      street = in.readString();
      zip = in.readString();
    }
    public void writeSQL(SQLOutput out) throws SQLException
    {
      out.writeString(street);
      out.writeString(zip);
    }
    public String toString()                      { return street + " " + zip; }
  }

  static TypeInfo in(Class c, int sqlType, int ndx)   { return new TypeInfoImpl(c.getName(), sqlType, null, TypeInfo.IN, ndx); }
  static TypeInfo out(Class c, int sqlType, int ndx)  { return new TypeInfoImpl(c.getName(), sqlType, null, TypeInfo.OUT, ndx); }
  static TypeInfo col(Class c, int sqlType, String n) { return new TypeInfoImpl(c.getName(), sqlType, n, TypeInfo.OUT, -1); }

  static EntryInfo entry(String sql, int role, int stmtType, int execType, TypeInfo[] params, TypeInfo[] results)
  {
    return new EntryInfoImpl(sql, role, stmtType, execType,
                             results.length > 0 ? EntryInfo.NAMED_RESULT : EntryInfo.NO_RESULT, null,
                             params, results, 0, null);
  }

  /** The translator's part: the profile of the program below. */
  public static Profile profile()
  {
    int P = EntryInfo.PREPARED_STATEMENT, C = EntryInfo.CALLABLE_STATEMENT;
    return new Profile(new Loader(SqljHostExample.class.getClassLoader()), new EntryInfo[] {
      entry("INSERT INTO EMP (ID, NAME, SAL) VALUES (?, ?, ?)", EntryInfo.UPDATE, P, EntryInfo.EXECUTE_UPDATE,
            new TypeInfo[] { in(Integer.class, Types.INTEGER, 1), in(String.class, Types.VARCHAR, 2),
                             in(BigDecimal.class, Types.NUMERIC, 3) }, new TypeInfo[0]),
      entry("SELECT ID, NAME, SAL FROM EMP WHERE SAL > ? ORDER BY ID", EntryInfo.QUERY, P, EntryInfo.EXECUTE_QUERY,
            new TypeInfo[] { in(BigDecimal.class, Types.NUMERIC, 1) },
            new TypeInfo[] { col(Integer.class, Types.INTEGER, "ID"), col(String.class, Types.VARCHAR, "NAME"),
                             col(BigDecimal.class, Types.NUMERIC, "SAL") }),
      entry("UPDATE EMP SET SAL = SAL * ? WHERE SAL < ?", EntryInfo.UPDATE, P, EntryInfo.EXECUTE_UPDATE,
            new TypeInfo[] { in(BigDecimal.class, Types.NUMERIC, 1), in(BigDecimal.class, Types.NUMERIC, 2) },
            new TypeInfo[0]),
      entry("{? = CALL UPPER(?)}", EntryInfo.CALL, C, EntryInfo.EXECUTE,
            new TypeInfo[] { out(String.class, Types.VARCHAR, 1), in(String.class, Types.VARCHAR, 2) }, new TypeInfo[0]),
      entry("UPDATE EMP SET ADDR = ? WHERE ID = ?", EntryInfo.UPDATE, P, EntryInfo.EXECUTE_UPDATE,
            new TypeInfo[] { in(Address.class, Types.STRUCT, 1), in(Integer.class, Types.INTEGER, 2) }, new TypeInfo[0]),
      entry("SELECT NAME, ADDR FROM EMP WHERE ID = ?", EntryInfo.SINGLE_ROW_QUERY, P, EntryInfo.EXECUTE_QUERY,
            new TypeInfo[] { in(Integer.class, Types.INTEGER, 1) },
            new TypeInfo[] { col(String.class, Types.VARCHAR, "NAME"), col(AddressData.class, Types.STRUCT, "ADDR") })
    });
  }

  /**
   * The customizer's part: the column defines and parameter sizes from an online describe, the
   * Oracle type of each parameter and column, and the OraCustomization installed in the profile.
   */
  public static OraCustomization customize(Profile profile, Connection conn, String optParamDefaults,
                                           boolean nativeSQL, ErrorLog log)
  {
    OraDefineOpt opt = new OraDefineOpt(true, true, optParamDefaults, profile, conn, log);
    OraTypeCustomizer types = types();
    OraEntryInfo[] entries = new OraEntryInfo[profile.getProfileData().size()];
    for (int i = 0; i < entries.length; i++)
    {
      EntryInfo e = profile.getProfileData().getEntryInfo(i);
      ProfileTypeDescriptor ptd = new ProfileTypeDescriptor(e, log, opt);
      OraTypeInfo[] params = new OraTypeInfo[e.getParamCount()];
      for (int p = 1; p <= params.length; p++)
        params[p - 1] = typeInfo(types, ptd, profile, e.getParamInfo(p), p, ProfileTypeDescriptor.PARAM);
      OraTypeInfo[] results = new OraTypeInfo[e.getResultSetCount()];
      for (int r = 1; r <= results.length; r++)
        results[r - 1] = typeInfo(types, ptd, profile, e.getResultSetInfo(r), r, ProfileTypeDescriptor.RESULT);
      entries[i] = new OraEntryInfo(e, null, results, params, opt.getColumnDefines(e),
                                    opt.getColumnDefineNames(e), e.getRole() == EntryInfo.UPDATE);
    }
    OraCustomization c = new OraCustomization(new OraProfileData(profile.getProfileData(), entries), 1,
                                              nativeSQL, 10);
    profile.addCustomization(c);
    return c;
  }

  /** The type customizers in turn, then the standard mapping of the Java class. */
  public static OraTypeCustomizer types()
  {
    OraTypeCustomizer[] chain = new OraTypeCustomizer[2];
    OraTypeCustomizer types = ptd -> {
      for (OraTypeCustomizer c : chain)
      {
        OraTypeInfo t = c.customizeType(ptd);
        if (t != null)
          return t;
      }
      Class c = ptd.getJavaType();
      return new OraTypeInfo(ptd.getTypeInfo(), CustomDatum.class.isAssignableFrom(c) ? OraConsts.CUSTOM_DATUM
                                 : c == BigDecimal.class ? OraConsts.BIG_DECIMAL : OraConsts.STANDARD,
                             ptd.getTypeInfo().getSQLType(), null, ptd.getTypeSize());
    };
    chain[0] = new OraSQLDataTypeCustomizer();
    chain[1] = new OraIterTypeCustomizer(types);
    return types;
  }

  private static OraTypeInfo typeInfo(OraTypeCustomizer types, ProfileTypeDescriptor ptd, Profile profile,
                                      TypeInfo ti, int ndx, int kind)
  {
    ptd.pushTypeInfo(ti, ndx, kind, profile.getJavaType(ti));
    OraTypeInfo t = types.customizeType(ptd);
    ptd.popTypeInfo();
    return t;
  }

  public static void main(String[] args) throws Exception
  {
    Connection conn = DriverManager.getConnection(args[0]);
    try (Statement s = conn.createStatement())
    {
      s.execute("DROP TABLE IF EXISTS EMP");
      s.execute("CREATE TABLE EMP (ID NUMBER PRIMARY KEY, NAME VARCHAR2(20), SAL NUMBER(8,2), ADDR VARCHAR2(40) ARRAY)");
    }
    Profile profile = profile();
    System.out.println(customize(profile, conn, "VARCHAR(40)", false, System.out::println));

    DefaultContext ctx = new DefaultContext(conn);
    ExecutionContext ec = ctx.getExecutionContext();
    ec.setBatching(true);
    Object[][] rows = { { 1, "smith", "800" }, { 2, "jones", "2975" }, { 3, "scott", "3000" } };
    for (Object[] row : rows)
    {
      RTStatement st = ec.registerStatement(ctx, profile, 0);
      st.setIntWrapper(1, (Integer) row[0]);
      st.setString(2, (String) row[1]);
      st.setObject(3, new BigDecimal((String) row[2]));
      ec.executeUpdate();
      ec.releaseStatement();
    }
    System.out.println("batch of inserts: " + Arrays.toString(ec.executeBatch()));
    ec.setBatching(false);

    RTStatement st = ec.registerStatement(ctx, profile, 2);
    st.setObject(1, new BigDecimal("1.1"));
    st.setObject(2, new BigDecimal("1000"));
    System.out.println("raised salaries below 1000: " + ec.executeUpdate() + " row(s)");
    ec.releaseStatement();

    st = ec.registerStatement(ctx, profile, 1);
    st.setObject(1, new BigDecimal("0"));
    RTResultSet rs = ec.executeQuery();
    while (rs.next())
      System.out.println("row: " + rs.getIntWrapper(1) + " " + rs.getString(2) + " " + rs.getObject(3, BigDecimal.class));
    rs.close();
    ec.releaseStatement();

    RTCallableStatement call = (RTCallableStatement) ec.registerStatement(ctx, profile, 3);
    call.setString(2, "smith");
    ec.execute();
    System.out.println("UPPER('smith') = " + call.getString(1));
    ec.releaseStatement();

    st = ec.registerStatement(ctx, profile, 4);
    st.setObject(1, new Address("1 Main St", "94065"));
    st.setIntWrapper(2, 2);
    System.out.println("address set (CustomDatum): " + ec.executeUpdate() + " row(s)");
    ec.releaseStatement();

    st = ec.registerStatement(ctx, profile, 5);
    st.setIntWrapper(1, 2);
    rs = ec.executeQuery();
    rs.next();
    System.out.println("address of " + rs.getString(1) + " (SQLData): " + rs.getObject(2, AddressData.class));
    rs.close();
    ec.releaseStatement();
    conn.close();
  }
}
