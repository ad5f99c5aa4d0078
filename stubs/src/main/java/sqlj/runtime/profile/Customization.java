// Stand-in for the SQLJ runtime's (sqlj.*) Customization: a vendor layer installed in a profile.
// Profile.getConnectedProfile uses the first customization that accepts the connection.
package sqlj.runtime.profile;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

public interface Customization extends Serializable
{
  boolean acceptsConnection(Connection conn);

  ConnectedProfile getProfile(Connection conn, Profile baseProfile) throws SQLException;
}
