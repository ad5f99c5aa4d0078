package oracle.sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.ref.CachedDynamicProfile;
import sqlj.runtime.profile.ref.CachedStatementProfile;
import sqlj.runtime.profile.ref.ClientDataSupport;
import sqlj.runtime.profile.ref.ParamRegProfile;
import sqlj.runtime.profile.ref.StatementCacheCustomization;
import sqlj.runtime.profile.ref.TransactionControlProfile;
import sqlj.runtime.profile.ref.UntypedSelectProfile;

/**
 * <p>This class defines the JDBC runtime customization for
 * OracleSQLJ.</p>
 */
public class OraCustomization implements Customization, OraConsts
{
  private OraProfileData m_oraCustomData;
  private int            m_version,
                         m_cacheSize;
  private boolean        m_isNativeSQL;

  /**
   * This is the fixed serialization identifier. Changing it makes previously serialized instances
   * of this class unreadable.
   */
  static final long serialVersionUID = 5740130550701849285L;

  // set up the actual statement cache
  private class OraStatementCache extends StatementCacheCustomization
  {
    OraStatementCache(int cacheSize)
    {
      super(cacheSize);
    }

    protected CachedStatementProfile
      createCachedStatementProfile(ClientDataSupport clientData,
        Connection conn, Profile baseProfile)
      throws SQLException
    {
      // clientData and baseProfile are ignored here. The profile is always built from
      // m_oraCustomData.
      return getCachedProfile(conn, m_oraCustomData);
    }
  }

  // constructor
  public OraCustomization(OraProfileData inProf, int version, boolean isNativeSQL, int cacheSize)
  {
    m_oraCustomData = inProf;
    m_version       = version;
    m_isNativeSQL   = isNativeSQL;
    m_cacheSize     = cacheSize;
  }

  public boolean isNativeSQL()
  {
    return m_isNativeSQL;
  }

  public int getCacheSize()
  {
    return m_cacheSize;
  }

  public int getVersion()               { return m_version; }

  /**
   * Determine whether this customization can work with a particular
   * Connection instance.  This method returns <code>true</code>
   * iff the given connection is an instance of
   * oracle.jdbc.driver.OracleConnection.
   * @return boolean <code>true</code> if the interface could be loaded
   *  and the conn implements the given interface
   */
  public boolean acceptsConnection(Connection conn)
  {
    try
    {
      Loader loader =
        m_oraCustomData.getProfileData().getProfile().getLoader();
      // The class is loaded through the profile's own loader, so the check is against the driver
      // class that loader sees. If it cannot be loaded, the connection is rejected rather than an
      // error raised.
      Class c = loader.loadClass("oracle.jdbc.driver.OracleConnection");
      return c.isAssignableFrom( conn.getClass() );
    }
    catch (ClassNotFoundException e)
    {
      return false;
    }
  }

  /**
   * Each call creates a new statement cache of m_cacheSize entries around the profile.
   */
  public ConnectedProfile getProfile(Connection conn, Profile baseProfile)
      throws SQLException
  {
    // Wrap this profile with the caching machinery.
    return new OraStatementCache(m_cacheSize).getProfile(conn, baseProfile);
  }

  public ConnectedProfile getProfile(Connection conn,
      OraProfileData profData)
    throws SQLException
  {
    return getCachedProfile(conn, profData);
  }

  public CachedStatementProfile getCachedProfile(Connection conn,
      OraProfileData profData)
    throws SQLException
  {
    // Closures are chosen from the connection's driver version; reading the metadata can throw
    // SQLException.
    OraTypeClosure[] closures =
      OraClosureFactory.FACTORY.getTypeClosures(conn.getMetaData());
    // create and set up the returned profile
    CachedDynamicProfile dProfile =
        new OraProfile(conn, profData, closures, isNativeSQL());

    // wrap in all the standard wrappers
    dProfile    = new UntypedSelectProfile(dProfile);
    // The wrapping order is UntypedSelectProfile innermost, then ParamRegProfile, with
    // TransactionControlProfile outermost.
    dProfile    = new ParamRegProfile(dProfile);
    CachedStatementProfile profile = dProfile;
    profile = new TransactionControlProfile(profile);

    return profile;
  }

  /* The rest of this is for debugging support. */
  public String toString()
  {
    return 
      new StringBuffer().append("OracleCustomization { version=")
        .append(getVersion())
        .append("; cache size ")
        .append(getCacheSize())
        .append("; native SQL ")
        .append(isNativeSQL() ? "enabled" : "disabled")
        .append(" }")
        .toString();
  }
}
