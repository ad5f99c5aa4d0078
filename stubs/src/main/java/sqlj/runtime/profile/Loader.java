// Stand-in for the SQLJ runtime's (sqlj.*) profile Loader: loads the classes a profile names.
package sqlj.runtime.profile;

public class Loader
{
  private final ClassLoader m_loader;

  public Loader(ClassLoader loader)
  {
    m_loader = (loader != null) ? loader : ClassLoader.getSystemClassLoader();
  }

  public Class loadClass(String className) throws ClassNotFoundException
  {
    return Class.forName(className, true, m_loader);
  }
}
