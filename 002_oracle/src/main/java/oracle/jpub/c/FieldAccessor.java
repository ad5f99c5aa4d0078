/*
 * Produces C struct members for attributes: each accessor's first declaration is "type name;" and
 * its second is the matching indicator member.
 */
package oracle.jpub.c;

import oracle.jpub.Accessor;
import oracle.jpub.Util;

public class FieldAccessor extends Accessor
{
  public FieldAccessor()
  {
  }

  private FieldAccessor(String javaType, String javaName, String properName,
      int mapping, int i)
  {
    super(javaType,
          Util.concat5("   ", javaType, " ", javaName, ";"),
          Util.concat5("   ", (javaType.startsWith("struct ") ?
            javaType + "_ind" : "OCIInd"), " ", javaName, ";"));
  }

  public Accessor newAccessor(String javaType, int typecode, String javaName,
      String properName, int mapping, int i)
  {
    return new FieldAccessor(javaType, javaName, properName, mapping, i);
  }
}
