// Stand-in for the SQLJ runtime's (sqlj.*) RTStatementWrapper: passes on to a wrapped statement
// (its OUT parameter reads to a wrapped RTCallableStatement).
package sqlj.runtime.profile.ref;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

public class RTStatementWrapper implements RTStatement
{
  protected RTStatement stmt;

  public RTStatementWrapper(RTStatement stmt)
  {
    this.stmt = stmt;
  }

  public RTStatement getWrappedRTStatement()
  {
    return stmt;
  }

  public void setString(int ndx, String x) throws SQLException      { stmt.setString(ndx, x); }
  public void setIntWrapper(int ndx, Integer x) throws SQLException { stmt.setIntWrapper(ndx, x); }
  public void setBytes(int ndx, byte[] x) throws SQLException       { stmt.setBytes(ndx, x); }
  public void setObject(int ndx, Object x) throws SQLException      { stmt.setObject(ndx, x); }

  public void setAsciiStreamWrapper(int ndx, AsciiStream x) throws SQLException
  {
    stmt.setAsciiStreamWrapper(ndx, x);
  }

  public void setBinaryStreamWrapper(int ndx, BinaryStream x) throws SQLException
  {
    stmt.setBinaryStreamWrapper(ndx, x);
  }

  public void setUnicodeStreamWrapper(int ndx, UnicodeStream x) throws SQLException
  {
    stmt.setUnicodeStreamWrapper(ndx, x);
  }

  public RTResultSet executeRTQuery() throws SQLException { return stmt.executeRTQuery(); }
  public int executeUpdate() throws SQLException          { return stmt.executeUpdate(); }
  public boolean execute() throws SQLException            { return stmt.execute(); }
  public void executeComplete() throws SQLException       { stmt.executeComplete(); }

  public PreparedStatement getJDBCPreparedStatement() throws SQLException
  {
    return stmt.getJDBCPreparedStatement();
  }

  public CallableStatement getJDBCCallableStatement() throws SQLException
  {
    return stmt.getJDBCCallableStatement();
  }

  public BatchContext getBatchContext()                   { return stmt.getBatchContext(); }
  public boolean isBatchable() throws SQLException        { return stmt.isBatchable(); }
  public boolean isBatchCompatible() throws SQLException  { return stmt.isBatchCompatible(); }

  public String getString(int ndx) throws SQLException
  {
    return ((RTCallableStatement) stmt).getString(ndx);
  }

  public Integer getIntWrapper(int ndx) throws SQLException
  {
    return ((RTCallableStatement) stmt).getIntWrapper(ndx);
  }
}
