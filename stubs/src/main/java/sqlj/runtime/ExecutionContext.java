// Stand-in for the SQLJ runtime's (sqlj.*) ExecutionContext: it runs one profile entry at a time
// on a connection context, over JDBC, and keeps an update batch when batching is on.
package sqlj.runtime;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.ExecuteEventListener;

public class ExecutionContext implements ExecuteEventListener
{
  /** The update count of a row that was queued in a batch. */
  public static final int QUEUED_BATCH_COUNT = -2;

  private RTStatement m_stmt;
  private boolean m_batching;
  private BatchContext m_batch;

  /** Gets the statement of entry stmtNdx of the keyed profile, ready for its parameters. */
  public RTStatement registerStatement(ConnectionContext ctx, Object profileKey, int stmtNdx)
    throws SQLException
  {
    m_stmt = ctx.getConnectedProfile(profileKey)
               .getStatement(stmtNdx, m_batching ? m_batch : null, this);
    return m_stmt;
  }

  public RTResultSet executeQuery() throws SQLException
  {
    return current().executeRTQuery();
  }

  /** Runs the update, or queues it when batching is on and the entry allows it. */
  public int executeUpdate() throws SQLException
  {
    RTStatement stmt = current();
    if (m_batching && stmt.isBatchable())
    {
      if (!stmt.isBatchCompatible())
      {
        // the statement has started a batch of its own: the pending one runs first
        BatchContext started = stmt.getBatchContext();
        if (m_batch != null && m_batch != started)
          m_batch.executeBatch();
        m_batch = started;
      }
      return QUEUED_BATCH_COUNT;
    }
    return stmt.executeUpdate();
  }

  public boolean execute() throws SQLException
  {
    return current().execute();
  }

  /** Ends the use of the registered statement. */
  public void releaseStatement() throws SQLException
  {
    RTStatement stmt = m_stmt;
    m_stmt = null;
    if (stmt != null)
      stmt.executeComplete();
  }

  public void executeComplete(RTStatement stmt)
  {
    if (m_stmt == stmt)
      m_stmt = null;
  }

  public void setBatching(boolean batching)
  {
    m_batching = batching;
  }

  /** Runs the pending batch; null if there is none. */
  public int[] executeBatch() throws SQLException
  {
    BatchContext batch = m_batch;
    m_batch = null;
    return (batch == null) ? null : batch.executeBatch();
  }

  private RTStatement current() throws SQLException
  {
    if (m_stmt == null)
      throw new SQLException("no statement is registered in this execution context");
    return m_stmt;
  }
}
