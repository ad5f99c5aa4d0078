package oracle.sqlj.runtime;

import java.io.InputStream;
import java.sql.SQLException;

import oracle.sqlj.runtime.error.OraCustomizationErrors;

import sqlj.runtime.StreamWrapper;

/**
 * <p>The closure of the stream types (AsciiStream, BinaryStream, UnicodeStream). Values are read
 * with the named getter of the driver's result sets and callable statements, and wrapped in the
 * requested stream class; they are bound with the matching setter and the stream's length.</p>
 */
class OraStreamClosure extends OraDynamicClosure
{
  private String m_getter;
  private int    m_sqlType;

  OraStreamClosure(String getter, int sqlType)
  {
    m_getter  = getter;
    m_sqlType = sqlType;
  }

  public Object getObject(OraRTResultSet rs, int colNdx, Class cls, OraTypeInfo oti)
      throws SQLException
  {
    return wrap(invoke(getMethodRecurse(RESULT_SET_CLASS, m_getter, GET_PARAMS),
                       rs.getOracleResultSet(), new Object[]{ toInteger(colNdx) }), cls);
  }

  public Object getObject(OraRTStatement st, int param, Class resultType, OraTypeInfo oti)
      throws SQLException
  {
    return wrap(invoke(getMethodRecurse(CALLABLE_STMT_CLASS, m_getter, GET_PARAMS),
                       st.getOracleCallableStatement(), new Object[]{ toInteger(param) }),
                resultType);
  }

  public void registerParameter(OraRTStatement st, int param, OraTypeInfo oti)
      throws SQLException
  {
    st.getRTCallableStatement().registerOutParameter(param, m_sqlType);
  }

  public void setObject(OraRTStatement st, int param, Object value, OraTypeInfo oti)
      throws SQLException
  {
    if (value == null)
      st.getOraclePreparedStatement().setNull(param, m_sqlType);
    else
      // getXxxStream becomes setXxxStream(int, InputStream, int)
      invoke(getMethodRecurse(PREPARED_STMT_CLASS, "s" + m_getter.substring(1),
                              new Class[]{ INT_CLASS, InputStream.class, INT_CLASS }),
             st.getOraclePreparedStatement(),
             new Object[]{ toInteger(param), value,
                           toInteger(((StreamWrapper) value).getLength()) });
  }

  private Object wrap(Object in, Class cls) throws SQLException
  {
    if (in == null)
      return null;
    try
    {
      return cls.getConstructor(new Class[]{ InputStream.class }).newInstance(new Object[]{ in });
    }
    catch (Exception e)
    {
      OraCustomizationErrors.raise_EXCEPTION_IN_METHOD(cls.getName() + "(InputStream)", e);
      return null;
    }
  }
}
