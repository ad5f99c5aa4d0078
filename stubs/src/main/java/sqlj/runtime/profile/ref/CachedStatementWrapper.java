// Stand-in for the SQLJ runtime's (sqlj.*) CachedStatementWrapper: passes on to a cached statement.
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTStatement;

public class CachedStatementWrapper implements CachedStatement
{
  protected CachedStatement wrapped;

  public CachedStatementWrapper(CachedStatement wrapped)
  {
    this.wrapped = wrapped;
  }

  public RTStatement getStatement(ExecuteEventListener listener) throws SQLException
  {
    return wrapped.getStatement(listener);
  }

  public RTStatement getStatement(ExecuteEventListener listener, BatchContext batch)
    throws SQLException
  {
    return wrapped.getStatement(listener, batch);
  }
}
