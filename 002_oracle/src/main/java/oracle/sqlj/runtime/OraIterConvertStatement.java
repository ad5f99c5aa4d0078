/*
 * Stands in for an iterator conversion entry and runs no SQL. The caller binds a ResultSet with
 * setObject(1, rs), then executeRTQuery has the profile build a result set for the entry;
 * executeComplete clears the binding. All other setters and executes throw.
 */
package oracle.sqlj.runtime;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.CachedStatement;
import sqlj.runtime.profile.ref.ExecuteEventListener;
import sqlj.runtime.profile.ref.JDBCProfile;

/**
 * <p>The statement of an iterator conversion entry: it runs no SQL. Its one parameter is a JDBC
 * result set, and its query result is that result set, read through the entry's type
 * closures.</p>
 */
public class OraIterConvertStatement implements CachedStatement, RTStatement
{
  private OraProfile   m_profile;
  private OraEntryInfo m_entry;
  /**
   * Null until setObject binds a result set, and null again after executeComplete.
   */
  private ResultSet    m_rs;

  public OraIterConvertStatement(OraProfile profile, OraEntryInfo entry)
  {
    m_profile = profile;
    m_entry   = entry;
  }

  /**
   * The object is its own statement, so every caller shares the same instance and its bound m_rs;
   * the listener and batch are ignored.
   */
  public RTStatement getStatement(ExecuteEventListener listener)                     { return this; }
  public RTStatement getStatement(ExecuteEventListener listener, BatchContext batch) { return this; }

  public void setObject(int ndx, Object x) throws SQLException
  {
    // Only index 1 accepts a value, and only a ResultSet or null; setObject(2, rs) or a String
    // throws, while null passes here and fails in executeRTQuery.
    if (ndx != 1 || (x != null && !(x instanceof ResultSet)))
      unsupported();
    m_rs = (ResultSet) x;
  }

  public RTResultSet executeRTQuery() throws SQLException
  {
    if (m_rs == null)
      throw new SQLException("iterator conversion of a null result set");
    // Wraps the bound set in the runtime result-set form and passes it, with the entry info, to
    // the profile's newResultSet.
    return m_profile.newResultSet(new JDBCProfile.JDBCResultSet(m_rs), m_entry);
  }

  public void executeComplete()
  {
    // Only drops the reference, so a later run needs a new bind; the result set is not closed
    // here.
    m_rs = null;
  }

  private void unsupported() throws SQLException
  {
    throw new SQLException("an iterator conversion takes only a result set and runs no SQL");
  }

  public void setString(int ndx, String x) throws SQLException      { unsupported(); }
  public void setIntWrapper(int ndx, Integer x) throws SQLException { unsupported(); }
  public void setBytes(int ndx, byte[] x) throws SQLException       { unsupported(); }
  public void setAsciiStreamWrapper(int ndx, AsciiStream x) throws SQLException   { unsupported(); }
  public void setBinaryStreamWrapper(int ndx, BinaryStream x) throws SQLException { unsupported(); }
  public void setUnicodeStreamWrapper(int ndx, UnicodeStream x) throws SQLException { unsupported(); }
  public int executeUpdate() throws SQLException   { unsupported(); return 0; }
  public boolean execute() throws SQLException     { unsupported(); return false; }
  /**
   * No JDBC statement lies behind this object, so these return null and it never joins a batch.
   */
  public PreparedStatement getJDBCPreparedStatement() { return null; }
  public CallableStatement getJDBCCallableStatement() { return null; }
  public BatchContext getBatchContext()             { return null; }
  public boolean isBatchable()                      { return false; }
  public boolean isBatchCompatible()                { return false; }
}
