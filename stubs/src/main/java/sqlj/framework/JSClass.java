// Stand-in for the SQLJ translator framework's (sqlj.*) JSClass: the translator's view of a Java
// class, here simply over a loaded class.
package sqlj.framework;

public class JSClass
{
  public static final JSClass String_TYPE = new JSClass(String.class);

  private final Class m_class;

  public JSClass(Class c)
  {
    m_class = c;
  }

  public Class toClass()
  {
    return m_class;
  }
}
