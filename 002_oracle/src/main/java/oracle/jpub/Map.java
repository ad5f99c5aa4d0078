package oracle.jpub;

import oracle.jpub.java.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * Maps the SQL types and names of one SqlType onto the names of the generated language. The
 * mapping (the Publisher's mapping bits) is set once per publish by mapInit.
 */
public abstract class Map
{
  private static int s_mapping;

  protected SqlType m_sqlType;

  public Map(SqlType sqlType)
  {
    m_sqlType = sqlType;
  }

  public static void mapInit(int mapping)
  {
    s_mapping = mapping;
  }

  public int getMapping()
  {
    return s_mapping;
  }

  /**
   * The generated language's name for a SQL type.
   */
  public abstract String writeTypeName(SqlType sqlType);

  /**
   * The predefined name of a built-in type's typecode. This is the type map, which is read only
   * for the attributes of a type that the withheld statements describe; its callers don't throw
   * JPubException, so the error comes wrapped.
   */
  public String writePredefinedName(int typecode)
  {
    throw new IllegalStateException(JPubException.withheld("Map.writePredefinedName"));
  }

  /**
   * The accessor kind for a typecode under the current mapping; like writePredefinedName, part of
   * the type map.
   */
  public int getJavaTypecode(int typecode)
  {
    throw new IllegalStateException(JPubException.withheld("Map.getJavaTypecode"));
  }

  /**
   * The member name of an attribute, after the case option: EMP_NAME gives empName in mixed case.
   */
  public String getMemberName(String attName)
  {
    return SqlName.sqlIdToJavaId(attName, false);
  }

  /**
   * The attribute name as it follows get and set: EMP_NAME gives EmpName in mixed case.
   */
  public String getMemberNameAsSuffix(String attName)
  {
    return SqlName.sqlIdToJavaId(attName, true);
  }
}
