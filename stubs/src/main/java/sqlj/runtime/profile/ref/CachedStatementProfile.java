// Stand-in for the SQLJ runtime's (sqlj.*) CachedStatementProfile: a connected profile that hands
// out each entry's statement from a cached statement.
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;

public abstract class CachedStatementProfile implements ConnectedProfile
{
  public abstract CachedStatement getCachedStatement(int ndx) throws SQLException;

  public abstract CachedStatement getCachedStatement(int ndx, BatchContext batch)
    throws SQLException;

  public RTStatement getStatement(int ndx, BatchContext batch, ExecuteEventListener listener)
    throws SQLException
  {
    if (batch == null)
      return getCachedStatement(ndx).getStatement(listener);
    return getCachedStatement(ndx, batch).getStatement(listener, batch);
  }
}
