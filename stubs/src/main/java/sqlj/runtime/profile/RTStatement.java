// Stand-in for the SQLJ runtime's (sqlj.*) RTStatement: the statement of a profile entry, as
// generated code binds and runs it.
package sqlj.runtime.profile;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;

public interface RTStatement
{
  void setString(int ndx, String x) throws SQLException;

  void setIntWrapper(int ndx, Integer x) throws SQLException;

  void setBytes(int ndx, byte[] x) throws SQLException;

  void setAsciiStreamWrapper(int ndx, AsciiStream x) throws SQLException;

  void setBinaryStreamWrapper(int ndx, BinaryStream x) throws SQLException;

  void setUnicodeStreamWrapper(int ndx, UnicodeStream x) throws SQLException;

  void setObject(int ndx, Object x) throws SQLException;

  RTResultSet executeRTQuery() throws SQLException;

  int executeUpdate() throws SQLException;

  boolean execute() throws SQLException;

  /** Ends an execution: the statement may be handed out again. */
  void executeComplete() throws SQLException;

  PreparedStatement getJDBCPreparedStatement() throws SQLException;

  CallableStatement getJDBCCallableStatement() throws SQLException;

  /** The batch this statement was handed out in, or the one it started; may be null. */
  BatchContext getBatchContext();

  boolean isBatchable() throws SQLException;

  /** True if the bound row joined the current batch; else a new batch may have been started. */
  boolean isBatchCompatible() throws SQLException;
}
