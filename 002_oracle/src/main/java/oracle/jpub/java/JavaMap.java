package oracle.jpub.java;

import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.reflect.SqlType;

/**
 * The Java type map: the Java types that the attributes and arguments of a type, as the withheld
 * statements describe them, are published as. It can't run here.
 */
public class JavaMap extends Map
{
  public JavaMap(SqlType sqlType) throws JPubException
  {
    super(sqlType);
    throw JPubException.withheld("JavaMap");
  }

  /**
   * Not reached: the constructor throws.
   */
  public String writeTypeName(SqlType sqlType)
  {
    throw new IllegalStateException(JPubException.withheld("JavaMap.writeTypeName"));
  }
}
