// Stand-in for the SQLJ runtime's (sqlj.*) ConnectionContext: a JDBC connection with its
// execution context and the connected profiles of the profiles run on it.
package sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

public interface ConnectionContext
{
  Connection getConnection();

  ExecutionContext getExecutionContext();

  /** The profile behind the key (from getProfileKey), connected to this context's connection. */
  ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException;
}
