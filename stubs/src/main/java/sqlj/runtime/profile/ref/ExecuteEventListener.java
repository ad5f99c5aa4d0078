// Stand-in for the SQLJ runtime's (sqlj.*) ExecuteEventListener: told when the execution of a
// statement it was handed out with is complete.
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.RTStatement;

public interface ExecuteEventListener
{
  void executeComplete(RTStatement stmt) throws SQLException;
}
