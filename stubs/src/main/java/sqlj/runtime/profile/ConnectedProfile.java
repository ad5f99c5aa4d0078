// Stand-in for the SQLJ runtime's (sqlj.*) ConnectedProfile: a profile bound to a connection,
// handing out a runnable statement for each entry.
package sqlj.runtime.profile;

import java.sql.SQLException;

import sqlj.runtime.profile.ref.ExecuteEventListener;

public interface ConnectedProfile
{
  /** The statement of entry ndx; batch is the pending batch or null, listener may be null. */
  RTStatement getStatement(int ndx, BatchContext batch, ExecuteEventListener listener)
    throws SQLException;
}
