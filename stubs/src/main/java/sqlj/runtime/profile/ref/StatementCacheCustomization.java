// Stand-in for the SQLJ runtime's (sqlj.*) StatementCacheCustomization: a customization whose
// subclass builds the cached-statement profile for a connection. It accepts any connection.
// The JDBC statements themselves are kept per entry by JDBCProfile; the size is only recorded.
package sqlj.runtime.profile.ref;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.Profile;

public abstract class StatementCacheCustomization implements Customization
{
  protected final int cacheSize;

  public StatementCacheCustomization(int cacheSize)
  {
    this.cacheSize = cacheSize;
  }

  protected abstract CachedStatementProfile createCachedStatementProfile(
    ClientDataSupport clientData, Connection conn, Profile baseProfile) throws SQLException;

  public boolean acceptsConnection(Connection conn)
  {
    return true;
  }

  public ConnectedProfile getProfile(Connection conn, Profile baseProfile) throws SQLException
  {
    return createCachedStatementProfile(null, conn, baseProfile);
  }
}
