package oracle.jpub.java;

import oracle.jpub.Options;

/**
 * The name of a SQL type or package, and the Java names it is published under.
 *
 * A name typed by the user keeps its spelling for messages (toString), and is compared and looked
 * up in the database in its database form: upper case unless it was quoted. A name read from the
 * database is already in that form. A name without a schema is in the default schema, the user's
 * own.
 */
public class SqlName
{
  private static int s_case = Options.CASE_MIXED;
  private static String s_defaultSchema;

  private String m_schema;     // as given; null if none
  private String m_type;
  private String m_dbSchema;   // database form
  private String m_dbType;
  private JavaName m_useName;
  private JavaName m_declName;

  /**
   * @param fromDatabase true if the names are in database form already
   */
  public SqlName(String schema, String type, boolean fromDatabase)
  {
    m_schema = schema;
    m_type = type;
    m_dbSchema = fromDatabase ? schema : dbifyName(schema);
    m_dbType = fromDatabase ? type : dbifyName(type);
  }

  /**
   * The case option (Options.CASE_*) that Java names are made with.
   */
  public static void setCase(int behaviour)
  {
    s_case = behaviour;
  }

  public static void setDefaultSchema(String schema)
  {
    s_defaultSchema = schema;
  }

  /**
   * The database form of a SQL identifier: "Emp" gives EMP, a quoted "\"Emp\"" gives Emp.
   */
  public static String dbifyName(String name)
  {
    if (name == null)
      return null;
    if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
      return name.substring(1, name.length() - 1);
    return name.toUpperCase();
  }

  /**
   * A Java identifier for a SQL identifier, after the case option. In mixed case the words between
   * underscores are joined, each capitalized, the first one only if capitalizeFirst is set:
   * EMP_NAME gives EmpName or empName. Same, upper, lower and opposite change only the letters'
   * case.
   */
  public static String sqlIdToJavaId(String id, boolean capitalizeFirst)
  {
    switch (s_case)
    {
      case Options.CASE_UPPER:
        return id.toUpperCase();
      case Options.CASE_LOWER:
        return id.toLowerCase();
      case Options.CASE_OPPOSITE:
        StringBuffer swapped = new StringBuffer(id);
        for (int i = 0; i < swapped.length(); i++)
        {
          char c = swapped.charAt(i);
          swapped.setCharAt(i, Character.isUpperCase(c) ? Character.toLowerCase(c)
                                                        : Character.toUpperCase(c));
        }
        return swapped.toString();
      case Options.CASE_MIXED:
        StringBuffer mixed = new StringBuffer();
        boolean upNext = capitalizeFirst;
        for (int i = 0; i < id.length(); i++)
        {
          char c = id.charAt(i);
          if (!Character.isJavaIdentifierPart(c) || c == '_' || c == '$')
            upNext = mixed.length() > 0 || capitalizeFirst;
          else
          {
            mixed.append(upNext ? Character.toUpperCase(c) : Character.toLowerCase(c));
            upNext = false;
          }
        }
        return mixed.toString();
      default:
        return id;
    }
  }

  /**
   * The schema in database form; the default schema if none was given.
   */
  public String getSchemaName()
  {
    return (m_dbSchema == null) ? s_defaultSchema : m_dbSchema;
  }

  /**
   * The type or package name in database form.
   */
  public String getTypeName()
  {
    return m_dbType;
  }

  public String getSimpleName()
  {
    return m_dbType;
  }

  /**
   * Sets the Java names. A null or empty use name is made from the SQL name; a null declaration
   * name is the use name.
   * @param pakkage the package of names that give none; "" for the default package
   */
  public void setJavaName(String pakkage, String useName, String declName)
  {
    if (useName == null || useName.length() == 0)
      useName = sqlIdToJavaId(m_dbType, true);
    m_useName = new JavaName(pakkage, useName);
    m_declName = (declName == null) ? m_useName : new JavaName(pakkage, declName);
  }

  private JavaName useName()
  {
    if (m_useName == null)
      setJavaName("", null, null);
    return m_useName;
  }

  private JavaName declName()
  {
    useName();
    return m_declName;
  }

  public String getUsePackage()
  {
    return useName().getPackage();
  }

  /**
   * The use class as named from the package given: plain in its own package, else qualified.
   */
  public String getUseClass(String fromPackage)
  {
    String pakkage = getUsePackage();
    String name = useName().getClassName();
    return (pakkage.length() == 0 || pakkage.equals(fromPackage)) ? name : pakkage + "." + name;
  }

  public String getDeclPackage()
  {
    return declName().getPackage();
  }

  public String getDeclClass()
  {
    return declName().getClassName();
  }

  /**
   * The SQL name as a Java string literal. The schema is written always (Options.SCHEMA_ALWAYS),
   * only when it isn't the default schema (SCHEMA_IF_NEEDED), or as the user gave it
   * (SCHEMA_FROM_INTYPE).
   */
  public String toQuotedString(int omitSchemaNames)
  {
    String schema = getSchemaName();
    boolean withSchema = schema != null
      && (omitSchemaNames == Options.SCHEMA_ALWAYS
          || (omitSchemaNames == Options.SCHEMA_IF_NEEDED && !schema.equals(s_defaultSchema))
          || (omitSchemaNames == Options.SCHEMA_FROM_INTYPE && m_schema != null));
    return "\"" + (withSchema ? schema + "." : "") + m_dbType + "\"";
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof SqlName))
      return false;
    SqlName n = (SqlName) o;
    return m_dbType.equals(n.m_dbType)
      && (m_dbSchema == null ? n.m_dbSchema == null : m_dbSchema.equals(n.m_dbSchema));
  }

  public int hashCode()
  {
    return m_dbType.hashCode() ^ (m_dbSchema == null ? 0 : m_dbSchema.hashCode());
  }

  /**
   * The name as it was given, for messages: SCOTT.emp, or emp without a schema.
   */
  public String toString()
  {
    return (m_schema == null || m_schema.length() == 0) ? m_type : m_schema + "." + m_type;
  }
}
