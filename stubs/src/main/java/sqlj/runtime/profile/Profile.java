// Stand-in for the SQLJ runtime's (sqlj.*) Profile: the SQL operations of a program, with the
// customizations installed in it. Connected to a connection, it runs through the first
// customization that accepts that connection, else through plain JDBC.
package sqlj.runtime.profile;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sqlj.runtime.profile.ref.JDBCProfile;

public class Profile implements Serializable
{
  private static final Class[] PRIMITIVES = {
    boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class,
    double.class };

  private transient Loader m_loader;
  private final ProfileData m_data;
  private final Vector m_customizations = new Vector();

  public Profile(Loader loader, EntryInfo[] entries)
  {
    m_loader = loader;
    m_data = new ProfileData(this, entries);
  }

  public Loader getLoader()
  {
    return m_loader;
  }

  /** Set when a profile is read back from its serialized form. */
  public void setLoader(Loader loader)
  {
    m_loader = loader;
  }

  public ProfileData getProfileData()
  {
    return m_data;
  }

  public void addCustomization(Customization c)
  {
    m_customizations.addElement(c);
  }

  /** The class named by the type's Java type name, loaded through this profile's loader. */
  public Class getJavaType(TypeInfo ti)
  {
    String name = ti.getJavaTypeName();
    try
    {
      return getJavaType(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(name);
    }
  }

  private Class getJavaType(String name) throws ClassNotFoundException
  {
    if (name.startsWith("["))
      return java.lang.reflect.Array.newInstance(getJavaType(name.substring(1)), 0).getClass();
    for (Class p : PRIMITIVES)
      if (p.getName().equals(name))
        return p;
    return m_loader.loadClass(name);
  }

  public ConnectedProfile getConnectedProfile(Connection conn) throws SQLException
  {
    for (int i = 0; i < m_customizations.size(); i++)
    {
      Customization c = (Customization) m_customizations.elementAt(i);
      if (c.acceptsConnection(conn))
        return c.getProfile(conn, this);
    }
    return new JDBCProfile(conn, m_data);
  }
}
