package oracle.sqlj.runtime;

import java.sql.SQLException;

/**
 * <p>A type closure reads, binds and registers the values of one kind of type. This class is
 * the closure of the standard JDBC types: it passes each value on to the wrapped runtime
 * statement or result set. Subclasses handle the driver's extension types.</p>
 */
public class OraTypeClosure
{
  public static final OraTypeClosure DEFAULT_CLOSURE = new OraTypeClosure();

  public Object getObject(OraRTResultSet rs, int colNdx, Class cls, OraTypeInfo oti)
      throws SQLException
  {
    return rs.getWrappedRTResultSet().getObject(colNdx, cls);
  }

  public Object getObject(OraRTStatement st, int param, Class resultType, OraTypeInfo oti)
      throws SQLException
  {
    return st.getRTCallableStatement().getObject(param, resultType);
  }

  public void registerParameter(OraRTStatement st, int param, OraTypeInfo oti)
      throws SQLException
  {
    st.getRTCallableStatement().registerOutParameter(param, oti.getTypeInfo().getSQLType());
  }

  public void setObject(OraRTStatement st, int param, Object value, OraTypeInfo oti)
      throws SQLException
  {
    st.getWrappedRTStatement().setObject(param, value);
  }
}
