package oracle.jpub.c;

import oracle.jpub.Map;
import oracle.jpub.Publisher;
import oracle.jpub.reflect.SqlType;

public class CMap extends Map
{
  public CMap(SqlType s)
  {
    super(s);
  }

  /**
   * Predefined names win; a ref becomes <component name>_ref, a collection a pointer, and anything
   * else a C struct.
   */
  public String writeTypeName(SqlType sqlType)
  {
    String predef = writePredefinedName(sqlType.getTypecode());
    if (predef != null)
      return predef;
    else if (sqlType.isRef())
    {
      try
      {
        return ((SqlType) sqlType.getComponentType()).getSqlName() + "_ref";
      }
      catch (Exception e)
      {
        // A failed component lookup is reported to the publisher and returns null instead of
        // propagating the exception.
        Publisher.getPublisher().handleException(e);
        return null;
      }
    }
    else if (sqlType.isCollection())
      return sqlType.getSqlName() + " *";
    else
      return "struct " + sqlType.getSqlName();
  }
}
