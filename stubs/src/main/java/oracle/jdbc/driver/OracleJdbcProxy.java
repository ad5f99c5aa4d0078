/*
 * Part of the stand-in for the vendor's JDBC driver: the proxies that the stand-in OracleDriver
 * hands out over H2's connections, statements, result sets and metadata. They add only what the
 * vendor's database does and H2 does not:
 *  - the PL/SQL trigger DDL (CREATE [OR REPLACE] TRIGGER ... BEGIN ... END), run by PlsqlTrigger;
 *  - the vendor's column type names (VARCHAR2, NUMBER, DATE) in DatabaseMetaData.getColumns;
 *  - "ORA-00001" in the message of a unique-key violation;
 *  - the driver's own name and version in DatabaseMetaData;
 *  - the driver's extension interfaces (Oracle*Statement, OracleResultSet), see OracleExtensions.
 */
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.Statement;
import java.util.Properties;

class OracleJdbcProxy implements InvocationHandler
{
  /** H2's error code for a unique index or primary key violation. */
  private static final int H2_DUPLICATE_KEY = 23505;

  private final Object target;        // the H2 object; null for the default connection
  private Object connection;          // the connection proxy this object belongs to
  private final boolean typeNames;    // a getColumns result: TYPE_NAME in the vendor's names

  private OracleJdbcProxy(Object target, boolean typeNames)
  {
    this.target = target;
    this.typeNames = typeNames;
  }

  /** Wraps an H2 connection in a proxy that implements OracleConnection. */
  static Object wrap(Connection h2)
  {
    return wrap(h2, null, false);
  }

  /** The connection of the call in progress, looked up again on each use. */
  static Connection defaultConnection()
  {
    return (Connection) wrap(null, null, false);
  }

  private static Object wrap(Object o, Object connection, boolean typeNames)
  {
    Class<?> type;
    if (o == null && connection == null)
      type = OracleConnection.class;
    else if (o instanceof Connection)
      type = OracleConnection.class;
    else if (o instanceof CallableStatement)
      type = OracleCallableStatement.class;
    else if (o instanceof PreparedStatement)
      type = OraclePreparedStatement.class;
    else if (o instanceof Statement)
      type = OracleStatement.class;
    else if (o instanceof ResultSet)
      type = OracleResultSet.class;
    else if (o instanceof DatabaseMetaData)
      type = DatabaseMetaData.class;
    else
      return o;
    OracleJdbcProxy h = new OracleJdbcProxy(o, typeNames);
    Object p = Proxy.newProxyInstance(OracleJdbcProxy.class.getClassLoader(), new Class<?>[] { type }, h);
    h.connection = connection == null ? p : connection;
    return p;
  }

  private Object target() throws SQLException
  {
    if (target != null)
      return target;
    Connection c = org.h2.Driver.load().connect(OracleDriver.DEFAULT, new Properties());
    if (c == null)
      throw new SQLException("No database call in progress for " + OracleDriver.DEFAULT + ":", "08003");
    return c;
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
  {
    String name = m.getName();
    if (m.getDeclaringClass() == Object.class)
    {
      if (name.equals("equals"))
        return proxy == args[0];
      if (name.equals("hashCode"))
        return System.identityHashCode(proxy);
      return getClass().getSimpleName() + "[" + target + "]";
    }
    if (target == null && name.equals("close"))
      return null; // the call's connection belongs to the call
    if (args != null && args.length > 0 && args[0] instanceof String && isSqlMethod(name))
      args[0] = PlsqlTrigger.translate((String) args[0]);
    if (target instanceof DatabaseMetaData)
    {
      if (name.equals("getDriverName"))
        return "stand-in JDBC driver over H2";
      if (name.equals("getDriverVersion"))
        return OracleDriver.VERSION;
      if (name.equals("getDriverMajorVersion"))
        return OracleDriver.MAJOR;
      if (name.equals("getDriverMinorVersion"))
        return OracleDriver.MINOR;
    }
    Object t = target();
    Object result;
    try
    {
      result = OracleExtensions.invoke(t, connection, m, args);
    }
    catch (InvocationTargetException e)
    {
      throw oracleException(e.getCause());
    }
    if (typeNames && name.equals("getString")
        && (Integer.valueOf(6).equals(args[0]) || "TYPE_NAME".equalsIgnoreCase(String.valueOf(args[0]))))
      return vendorTypeName((String) result, ((ResultSet) t).getInt("DECIMAL_DIGITS"));
    if (result instanceof Connection)
      return connection;
    if (result == t)
      return proxy;
    return wrap(result, connection, name.equals("getColumns"));
  }

  private static boolean isSqlMethod(String name)
  {
    return name.startsWith("execute") || name.startsWith("prepare") || name.equals("addBatch")
           || name.equals("nativeSQL");
  }

  /** A unique-key violation gets the vendor's error text in front of H2's message. */
  private static Throwable oracleException(Throwable e)
  {
    if (e instanceof SQLException && ((SQLException) e).getErrorCode() == H2_DUPLICATE_KEY)
      return new SQLIntegrityConstraintViolationException("ORA-00001: unique constraint violated: "
                                                          + e.getMessage(), "23000", 1, e);
    return e;
  }

  /** H2's column type names as the vendor's database gives them. */
  static String vendorTypeName(String h2, int decimalDigits)
  {
    if (h2 == null)
      return null;
    switch (h2)
    {
      case "CHARACTER VARYING":
        return "VARCHAR2";
      case "CHARACTER":
        return "CHAR";
      case "NUMERIC": case "DECFLOAT": case "INTEGER": case "BIGINT": case "SMALLINT": case "TINYINT":
        return "NUMBER";
      case "TIMESTAMP":
        // in Oracle mode H2 stores a DATE column as TIMESTAMP(0)
        return decimalDigits == 0 ? "DATE" : h2;
      case "CHARACTER LARGE OBJECT":
        return "CLOB";
      case "BINARY LARGE OBJECT":
        return "BLOB";
      default:
        return h2;
    }
  }
}
