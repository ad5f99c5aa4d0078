// Stand-in for the SQLJ runtime's (sqlj.*) RuntimeContext: hands out the class loaders that
// profiles are read with.
package sqlj.runtime;

import sqlj.runtime.profile.Loader;

public class RuntimeContext
{
  private static final RuntimeContext RUNTIME = new RuntimeContext();

  public static RuntimeContext getRuntime()
  {
    return RUNTIME;
  }

  public Loader getLoaderForClass(Class c)
  {
    return new Loader(c.getClassLoader());
  }
}
