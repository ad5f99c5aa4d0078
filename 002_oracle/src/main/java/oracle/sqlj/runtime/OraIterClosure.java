package oracle.sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sqlj.runtime.error.OraCustomizationErrors;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.ref.JDBCProfile;

/**
 * <p>The closure of iterator-typed columns and OUT parameters (cursors). The cursor is read with
 * the driver's getCursor and handed to the iterator class's constructor. When the type info
 * carries the iterator's entry info, the iterator's own columns go through the type closures
 * too.</p>
 */
class OraIterClosure extends OraDynamicClosure
{
  public Object getObject(OraRTResultSet rs, int colNdx, Class cls, OraTypeInfo oti)
      throws SQLException
  {
    return iterator(rs.getOracleResultSet().getCursor(colNdx), cls, oti, rs.getOraProfile());
  }

  public Object getObject(OraRTStatement st, int param, Class resultType, OraTypeInfo oti)
      throws SQLException
  {
    return iterator(st.getOracleCallableStatement().getCursor(param), resultType, oti,
                    st.getOraProfile());
  }

  public void registerParameter(OraRTStatement st, int param, OraTypeInfo oti)
      throws SQLException
  {
    st.getRTCallableStatement().registerOutParameter(param, getSQLType("CURSOR"));
  }

  private Object iterator(ResultSet cursor, Class cls, OraTypeInfo oti, OraProfile prof)
      throws SQLException
  {
    if (cursor == null)
      return null;
    RTResultSet rs = new JDBCProfile.JDBCResultSet(cursor);
    if (oti.getIteratorInfo() != null)
      rs = new OraRTResultSet(rs, oti.getIteratorInfo(), prof);
    try
    {
      return cls.getConstructor(new Class[]{ RTResultSet.class }).newInstance(new Object[]{ rs });
    }
    catch (Exception e)
    {
      OraCustomizationErrors.raise_EXCEPTION_IN_METHOD(cls.getName() + "(RTResultSet)", e);
      return null;
    }
  }
}
