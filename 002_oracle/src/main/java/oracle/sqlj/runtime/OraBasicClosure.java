package oracle.sqlj.runtime;

import java.sql.SQLException;

/**
 * <p>The closure of a driver type that has its own getter and setter on the driver's result
 * sets and statements: get&lt;Suffix&gt;(int) and set&lt;Suffix&gt;(int, type), with the SQL type
 * of the same name in OracleTypes. With only a class name, both the type name and the suffix
 * are the class's base name (oracle.sql.NUMBER: NUMBER, getNUMBER, setNUMBER).</p>
 */
class OraBasicClosure extends OraDynamicClosure
{
  private String m_className, m_typeName, m_suffix;

  OraBasicClosure(String className)
  {
    // the class itself is loaded only when a value is bound
    this(className, className.substring(className.lastIndexOf('.') + 1),
         className.substring(className.lastIndexOf('.') + 1));
  }

  OraBasicClosure(String className, String typeName, String suffix)
  {
    m_className = className;
    m_typeName  = typeName;
    m_suffix    = suffix;
  }

  public Object getObject(OraRTResultSet rs, int colNdx, Class cls, OraTypeInfo oti)
      throws SQLException
  {
    return invoke(getMethodRecurse(RESULT_SET_CLASS, "get" + m_suffix, GET_PARAMS),
                  rs.getOracleResultSet(), new Object[]{ toInteger(colNdx) });
  }

  public Object getObject(OraRTStatement st, int param, Class resultType, OraTypeInfo oti)
      throws SQLException
  {
    return invoke(getMethodRecurse(CALLABLE_STMT_CLASS, "get" + m_suffix, GET_PARAMS),
                  st.getOracleCallableStatement(), new Object[]{ toInteger(param) });
  }

  public void registerParameter(OraRTStatement st, int param, OraTypeInfo oti)
      throws SQLException
  {
    st.getRTCallableStatement().registerOutParameter(param, getSQLType(m_typeName));
  }

  public void setObject(OraRTStatement st, int param, Object value, OraTypeInfo oti)
      throws SQLException
  {
    if (value == null)
      st.getOraclePreparedStatement().setNull(param, getSQLType(m_typeName));
    else
      invoke(getMethodRecurse(PREPARED_STMT_CLASS, "set" + m_suffix,
                              new Class[]{ INT_CLASS, classForName(m_className) }),
             st.getOraclePreparedStatement(), new Object[]{ toInteger(param), value });
  }
}
