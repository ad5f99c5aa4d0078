package oracle.sqlj.runtime;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.CachedStatement;
import sqlj.runtime.profile.ref.CachedStatementWrapper;
import sqlj.runtime.profile.ref.ExecuteEventListener;

/**
 * <p>This class extends the CachedStatementWrapper class provided by the
 * runtime so that the getStatement methods return the OraRTStatement
 * associated with this cached statement instead of the RTStatement returned
 * by the wrapped cached statement.</p>
 */
public class OraCachedStatement extends CachedStatementWrapper
{
  // the OraRTStatement that this CachedStatement should return instead of
  // the RTStatement's returned by the CachedStatement being wrapped
  private OraRTStatement m_stmt;
  // the index of the profile entry associated with this statement
  // it is used to determine whether the statement is cached
  private int m_ndx;
  // the profile associated with this statement
  private OraProfile m_prof;

  /**
   * <p>Construct an instance of OraCachedStatement given a
   * cached statement object to wrap and an RTStatement object
   * to substitute whenever getStatement is invoked.</p>
   * @param stmt The OraRTStatement that should replace whatever
   *     statement is returned by the wrapped cached statement.
   * @param wrapped The cached statement instance to wrap.
   */
  public OraCachedStatement(OraRTStatement stmt, CachedStatement wrapped)
  {
    // With this constructor m_prof stays null and m_ndx stays 0. The batch lookup in
    // getStatement(listener, bctx) then runs with those values.
    super(wrapped);
    m_stmt = stmt;
  }

  /**
   * <p>Construct an instance of OraCachedStatement given a
   * cached statement object to wrap and an RTStatement object
   * to substitute whenever getStatement is invoked.</p>
   * <p>This construction is used for batchable SQL statements.</p>
   * @param stmt The OraRTStatement that should replace whatever
   *     statement is returned by the wrapped cached statement.
   * @param wrapped The cached statement instance to wrap.
   * @param prof The profile the cached statement is associated with.
   * @param ndx The entry in <i>prof</i> associated with
   *     the cached statement.
   */
  public OraCachedStatement(OraRTStatement stmt, CachedStatement wrapped,
      OraProfile prof, int ndx)
  {
    this(stmt, wrapped);
    m_prof = prof;
    m_ndx  = ndx;
  }

  /**
   * <p>Returns the OraRTStatement object we are wrapping, after handing it
   * the statement obtained from the wrapped cached statement.</p>
   */
  public RTStatement getStatement(ExecuteEventListener listener) throws SQLException
  {
    // A null from the wrapped cache is passed through unchanged. Otherwise the same m_stmt
    // instance is returned on every call, re-pointed at whatever statement the wrapped cache just
    // handed back.
    RTStatement s = super.getStatement(listener);
    if (s == null)
      return null;
    else
    {
      m_stmt.setWrappedStatement(s);
      return m_stmt;
    }
  }

  /**
   * <p>Returns the OraRTStatement object we are wrapping, after handing it
   * the statement obtained from the wrapped cached statement within the
   * given batch context.</p>
   */
  public RTStatement getStatement(ExecuteEventListener listener, BatchContext bctx)
      throws SQLException
  {
    // if we are using the statement in a batch context we may not need to
    // set the execute event listener if the statement was obtained in this
    // batch
    if((listener != null) && (bctx != null) &&
        (bctx instanceof OraRTStatement.OraBatchContext))
    {
      // If this batch context already holds a statement for this profile and entry, the listener
      // is dropped. The wrapped cache then gets null instead of the listener.
      OraRTStatement obcs = ((OraRTStatement.OraBatchContext)bctx).
                                getCachedStatement(m_prof, m_ndx);
      if(obcs != null)
        listener = null;
    }

    // listener may be null here even if the caller passed one.
    RTStatement s = super.getStatement(listener, bctx);

    if (s == null)
      return null;
    else
    {
      // As in getStatement(listener), the single m_stmt is re-pointed on each call rather than
      // a new wrapper being made.
      m_stmt.setWrappedStatement(s);
      return m_stmt;
    }
  }
}
