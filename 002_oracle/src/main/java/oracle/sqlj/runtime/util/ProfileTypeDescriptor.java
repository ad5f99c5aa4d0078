package oracle.sqlj.runtime.util;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.Stack;
import java.util.regex.Pattern;

import oracle.jdbc.driver.OracleTypes;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.TypeInfo;

/**
 * Describes the type being customized within a profile entry: a parameter or result column,
 * or a column of an iterator type met inside it. Nested types are pushed over the outer one and
 * popped afterwards.
 */
public class ProfileTypeDescriptor
{
  public static final int PARAM = 0, RESULT = 1;

  private static final Pattern CURRENT_OF = Pattern.compile("(?i)\\bWHERE\\s+CURRENT\\s+OF\\b");

  // the Java types of toSQLType, and their SQL types at the same index
  private static final Class[] JAVA_TYPES = {
    String.class, Integer.class, int.class, Long.class, long.class, Short.class, short.class,
    Double.class, double.class, Float.class, float.class, Boolean.class, boolean.class,
    BigDecimal.class, byte[].class, java.sql.Date.class, java.sql.Time.class,
    java.sql.Timestamp.class, sqlj.runtime.AsciiStream.class, sqlj.runtime.UnicodeStream.class,
    sqlj.runtime.BinaryStream.class, sqlj.runtime.ResultSetIterator.class,
    java.sql.ResultSet.class, java.sql.SQLData.class };
  private static final int[] SQL_TYPES = {
    Types.VARCHAR, Types.INTEGER, Types.INTEGER, Types.BIGINT, Types.BIGINT, Types.SMALLINT,
    Types.SMALLINT, Types.DOUBLE, Types.DOUBLE, Types.REAL, Types.REAL, Types.BIT, Types.BIT,
    Types.NUMERIC, Types.VARBINARY, Types.DATE, Types.TIME, Types.TIMESTAMP, Types.LONGVARCHAR,
    Types.LONGVARCHAR, Types.LONGVARBINARY, OracleTypes.CURSOR, OracleTypes.CURSOR,
    Types.STRUCT };

  private EntryInfo    m_entry;
  private ErrorLog     m_log;
  private OraDefineOpt m_defineOpt;
  private Stack        m_types = new Stack();

  /**
   * @param defineOpt gives the default parameter sizes; may be null
   */
  public ProfileTypeDescriptor(EntryInfo entry, ErrorLog log, OraDefineOpt defineOpt)
  {
    m_entry     = entry;
    m_log       = log;
    m_defineOpt = defineOpt;
  }

  /**
   * Makes a type the current one: its type info, its 1-based index, PARAM or RESULT, and its
   * Java class.
   */
  public void pushTypeInfo(TypeInfo ti, int ndx, int kind, Class javaType)
  {
    m_types.push(new Object[]{ ti, Integer.valueOf(ndx), Integer.valueOf(kind), javaType });
  }

  public void popTypeInfo()
  {
    m_types.pop();
  }

  private Object[] current()
  {
    return (Object[]) m_types.peek();
  }

  public TypeInfo getTypeInfo() { return (TypeInfo) current()[0]; }

  public Class getJavaType()    { return (Class) current()[3]; }

  /** True for the iterator parameter of a positioned update or delete (WHERE CURRENT OF). */
  public boolean isCurrentOfIter()
  {
    return ((Integer) current()[2]).intValue() == PARAM && m_types.size() == 1
      && CURRENT_OF.matcher(m_entry.getSQLString()).find();
  }

  /** The default size of a parameter's SQL type when parameter sizes are optimized. */
  public int getTypeSize()
  {
    if (m_defineOpt == null || !m_defineOpt.isOptParams()
        || ((Integer) current()[2]).intValue() != PARAM)
      return OraTypeInfo.NO_SIZE;
    return m_defineOpt.getDefaultSize(getTypeInfo().getSQLType());
  }

  public JSClass toJSClass(Class c)
  {
    return new JSClass(c);
  }

  /** The SQL type for values of a Java class; OTHER when there is none. */
  public int toSQLType(Class c)
  {
    for (int i = 0; i < JAVA_TYPES.length; i++)
      if (JAVA_TYPES[i] == c || (!c.isPrimitive() && JAVA_TYPES[i].isAssignableFrom(c)
                                 && JAVA_TYPES[i].isInterface()))
        return SQL_TYPES[i];
    return Types.OTHER;
  }

  public void logError(String message)
  {
    JSError e = new JSError(message);
    e.setLineNumber(m_entry.getLineNumber());
    m_log.addEntry(e);
  }

  /** True if the class is, extends or implements the named type. */
  public static boolean instanceOf(Class c, String typeName)
  {
    if (c == null)
      return false;
    if (c.getName().equals(typeName) || instanceOf(c.getSuperclass(), typeName))
      return true;
    Class[] interfaces = c.getInterfaces();
    for (int i = 0; i < interfaces.length; i++)
      if (instanceOf(interfaces[i], typeName))
        return true;
    return false;
  }
}
