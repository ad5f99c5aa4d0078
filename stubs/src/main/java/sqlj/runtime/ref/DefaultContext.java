// Stand-in for the SQLJ runtime's (sqlj.*) DefaultContext: the connection context of plain JDBC
// connections, with the process-wide default context and the reading of serialized profiles.
package sqlj.runtime.ref;

import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.SerializedProfile;

public class DefaultContext implements ConnectionContext
{
  private static DefaultContext s_default;

  private final Connection m_conn;
  private final ExecutionContext m_execCtx = new ExecutionContext();
  private final Hashtable m_profiles = new Hashtable();

  public DefaultContext(Connection conn)
  {
    m_conn = conn;
  }

  public static DefaultContext getDefaultContext()
  {
    return s_default;
  }

  public static void setDefaultContext(DefaultContext ctx)
  {
    s_default = ctx;
  }

  /**
   * Reads the profile that the named SerializedProfile class holds; the profile is its key.
   */
  public static Object getProfileKey(Loader loader, String profileName) throws SQLException
  {
    try
    {
      SerializedProfile sp = (SerializedProfile)
        loader.loadClass(profileName).getDeclaredConstructor().newInstance();
      try (ObjectInputStream in = new ObjectInputStream(sp.getProfileAsStream()))
      {
        Profile p = (Profile) in.readObject();
        p.setLoader(loader);
        return p;
      }
    }
    catch (Exception e)
    {
      throw new SQLException("unable to read profile " + profileName + ": " + e, e);
    }
  }

  public Connection getConnection()
  {
    return m_conn;
  }

  public ExecutionContext getExecutionContext()
  {
    return m_execCtx;
  }

  public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException
  {
    ConnectedProfile cp = (ConnectedProfile) m_profiles.get(profileKey);
    if (cp == null)
    {
      cp = ((Profile) profileKey).getConnectedProfile(m_conn);
      m_profiles.put(profileKey, cp);
    }
    return cp;
  }
}
