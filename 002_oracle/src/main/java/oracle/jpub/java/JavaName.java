package oracle.jpub.java;

/**
 * A Java class name split into its package and class. A name without a package is in the default
 * package, which is the -package option.
 */
public class JavaName
{
  private static String s_defaultPackage = "";

  private String m_package;
  private String m_class;

  public static void setDefaultPackage(String defaultPackage)
  {
    s_defaultPackage = (defaultPackage == null) ? "" : defaultPackage;
  }

  /**
   * @param pakkage the package, or null or "" for the default package
   * @param name the class name; "a.b.Emp" names class Emp in package a.b
   */
  JavaName(String pakkage, String name)
  {
    int dot = name.lastIndexOf('.');
    if (dot >= 0)
    {
      pakkage = name.substring(0, dot);
      name = name.substring(dot + 1);
    }
    m_package = (pakkage == null || pakkage.length() == 0) ? s_defaultPackage : pakkage;
    m_class = name;
  }

  String getPackage()
  {
    return m_package;
  }

  String getClassName()
  {
    return m_class;
  }
}
