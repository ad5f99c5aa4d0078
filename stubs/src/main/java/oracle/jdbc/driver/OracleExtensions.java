/*
 * Part of the stand-in for the vendor's JDBC driver: the extension methods of OracleStatement,
 * OraclePreparedStatement, OracleCallableStatement and OracleResultSet, over H2's objects, as
 * OracleJdbcProxy calls them. Every other method passes on to H2's object. On H2:
 *  - the row prefetch is the fetch size; column and parameter type defines and bind type checks
 *    are hints, which H2 does not need;
 *  - setExecuteBatch/sendBatch queue the rows of executeUpdate in a JDBC batch and send it when
 *    that many rows are pending or sendBatch is called; cancel drops the pending rows;
 *  - H2 has no object types: an object's value is an ARRAY of its attributes. CustomDatum and
 *    SQLData objects are written as such arrays and built again from them; getObject(int, Map)
 *    builds the one class of the map from the array, since H2 keeps no type name;
 *  - a cursor is a column or OUT value that is a result set;
 *  - stream OUT values are read from the value's bytes; unicode streams hold UTF-8.
 */
package oracle.jdbc.driver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;

class OracleExtensions
{
  /** Per H2 statement: {rows per batch, rows pending}. */
  private static final Map<Object, int[]> BATCHES = Collections.synchronizedMap(new WeakHashMap<>());

  static Object invoke(Object t, Object conn, Method m, Object[] args) throws Throwable
  {
    int argc = args == null ? 0 : args.length;
    int[] batch = BATCHES.get(t);
    switch (m.getName())
    {
      case "setRowPrefetch":
        ((Statement) t).setFetchSize((Integer) args[0]);
        return null;
      case "defineColumnType": case "defineParameterType": case "setCheckBindTypes":
        return null;
      case "setExecuteBatch":
        BATCHES.put(t, new int[] { (Integer) args[0], batch == null ? 0 : batch[1] });
        return null;
      case "sendBatch":
        return send((PreparedStatement) t, batch);
      case "executeUpdate":
        if (argc == 0 && batch != null && batch[0] > 1)
        {
          ((PreparedStatement) t).addBatch();
          return ++batch[1] >= batch[0] ? send((PreparedStatement) t, batch) : 0;
        }
        break;
      case "cancel":
        if (batch != null && batch[1] > 0)
        {
          ((Statement) t).clearBatch();
          batch[1] = 0;
        }
        break;
      case "setCustomDatum":
        ((PreparedStatement) t).setObject((Integer) args[0], ((CustomDatum) args[1]).toDatum((Connection) conn));
        return null;
      case "setObject":
        if (argc == 3 && args[1] instanceof SQLData)
        {
          ((PreparedStatement) t).setObject((Integer) args[0], attributes((SQLData) args[1]));
          return null;
        }
        break;
      case "setUnicodeStream":
        ((PreparedStatement) t).setCharacterStream((Integer) args[0],
            new InputStreamReader((InputStream) args[1], StandardCharsets.UTF_8));
        return null;
      case "registerOutParameter":
        if (argc == 4 || (argc == 3 && args[2] instanceof String))
        {
          int type = (Integer) args[1];
          ((CallableStatement) t).registerOutParameter((Integer) args[0], type == Types.STRUCT ? Types.ARRAY : type);
          return null;
        }
        break;
      case "getCustomDatum":
        return ((CustomDatumFactory) args[1]).create(value(t, (Integer) args[0]));
      case "getCursor":
        return (ResultSet) value(t, (Integer) args[0]);
      case "getObject":
        if (argc == 2 && args[1] instanceof Map && ((Map<?, ?>) args[1]).size() == 1)
          return sqlData(value(t, (Integer) args[0]), (Map<?, ?>) args[1]);
        break;
      case "getAsciiStream": case "getBinaryStream": case "getUnicodeStream":
        if (argc == 1 && (t instanceof CallableStatement || m.getName().equals("getUnicodeStream")))
          return stream(value(t, (Integer) args[0]), m.getName());
        break;
      default:
    }
    Method h2 = m.getDeclaringClass().isInstance(t) ? m : t.getClass().getMethod(m.getName(), m.getParameterTypes());
    return h2.invoke(t, args);
  }

  private static int send(PreparedStatement ps, int[] batch) throws SQLException
  {
    int sum = 0;
    if (batch != null)
      batch[1] = 0;
    for (int count : ps.executeBatch())
      sum += Math.max(count, 0);
    return sum;
  }

  private static Object value(Object t, int ndx) throws SQLException
  {
    return t instanceof ResultSet ? ((ResultSet) t).getObject(ndx) : ((CallableStatement) t).getObject(ndx);
  }

  private static InputStream stream(Object v, String getter)
  {
    if (v == null)
      return null;
    if (v instanceof byte[])
      return new ByteArrayInputStream((byte[]) v);
    return new ByteArrayInputStream(v.toString().getBytes(
        getter.equals("getAsciiStream") ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8));
  }

  /** The attributes an SQLData object writes, in order. */
  private static Object[] attributes(SQLData x) throws SQLException
  {
    List<Object> out = new ArrayList<>();
    x.writeSQL((SQLOutput) Proxy.newProxyInstance(SQLOutput.class.getClassLoader(), new Class<?>[] { SQLOutput.class },
        (p, m, a) -> {
          out.add(a[0]);
          return null;
        }));
    return out.toArray();
  }

  /** The map's class, read from an ARRAY of attributes. */
  private static Object sqlData(Object v, Map<?, ?> map) throws Exception
  {
    if (v == null)
      return null;
    Object[] attrs = (Object[]) ((Array) v).getArray();
    Map.Entry<?, ?> e = map.entrySet().iterator().next();
    SQLData d = (SQLData) ((Class<?>) e.getValue()).getDeclaredConstructor().newInstance();
    int[] pos = { 0 };
    boolean[] wasNull = { false };
    d.readSQL((SQLInput) Proxy.newProxyInstance(SQLInput.class.getClassLoader(), new Class<?>[] { SQLInput.class },
        (p, m, a) -> {
          if (m.getName().equals("wasNull"))
            return wasNull[0];
          Object o = attrs[pos[0]++];
          wasNull[0] = o == null;
          return convert(o, m.getReturnType());
        }), (String) e.getKey());
    return d;
  }

  private static Object convert(Object o, Class<?> type)
  {
    if (type == String.class)
      return o == null ? null : o.toString();
    if (type == BigDecimal.class)
      return o == null ? null : new BigDecimal(o.toString());
    if (type == boolean.class)
      return o != null && Boolean.parseBoolean(o.toString());
    if (!type.isPrimitive())
      return o;
    BigDecimal n = o == null ? BigDecimal.ZERO : new BigDecimal(o.toString());
    if (type == int.class)
      return n.intValue();
    if (type == long.class)
      return n.longValue();
    if (type == double.class)
      return n.doubleValue();
    if (type == float.class)
      return n.floatValue();
    if (type == short.class)
      return n.shortValue();
    return n.byteValue();
  }
}
