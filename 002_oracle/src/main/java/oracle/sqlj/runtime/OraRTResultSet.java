package oracle.sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleResultSet;

import sqlj.runtime.profile.RTResultSet;

/**
 * <p>The result set of a customized query entry. It reads object values through the type
 * closure of each column's Oracle type and passes everything else on to the wrapped result
 * set.</p>
 */
public class OraRTResultSet implements RTResultSet
{
  private RTResultSet  m_wrapped;
  private OraEntryInfo m_entry;
  private OraProfile   m_profile;

  public OraRTResultSet(RTResultSet wrapped, OraEntryInfo entry, OraProfile profile)
  {
    m_wrapped = wrapped;
    m_entry   = entry;
    m_profile = profile;
  }

  public RTResultSet getWrappedRTResultSet() { return m_wrapped; }

  OraProfile getOraProfile() { return m_profile; }

  public OracleResultSet getOracleResultSet() throws SQLException
  {
    return (OracleResultSet) m_wrapped.getJDBCResultSet();
  }

  public Object getObject(int colNdx, Class cls) throws SQLException
  {
    OraTypeInfo oti = m_entry.getResultSetInfo(colNdx);
    return m_profile.getTypeClosure(oti).getObject(this, colNdx, cls, oti);
  }

  public boolean next() throws SQLException              { return m_wrapped.next(); }
  public void close() throws SQLException                { m_wrapped.close(); }
  public int findColumn(String name) throws SQLException { return m_wrapped.findColumn(name); }
  public String getString(int ndx) throws SQLException   { return m_wrapped.getString(ndx); }
  public Integer getIntWrapper(int ndx) throws SQLException { return m_wrapped.getIntWrapper(ndx); }
  public ResultSet getJDBCResultSet() throws SQLException { return m_wrapped.getJDBCResultSet(); }
}
