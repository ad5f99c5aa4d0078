package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.reflect.SqlType;

/**
 * Writes the Java class of an object type from its attributes and methods, which the withheld
 * statements read. It can't run here: the constructor throws.
 */
public class JavaObjectWriter extends JavaWriter
{
  public JavaObjectWriter(String declClass, SqlType sqlType, Map map, Accessor accessor,
                          InterfaceWriter interfaceWriter, MethodWriter methodWriter)
    throws SQLException, JPubException
  {
    super(declClass, sqlType, interfaceWriter);
    throw JPubException.withheld("JavaObjectWriter");
  }

  /* Not reached: the constructor throws. */

  String getMembers()
  {
    throw new IllegalStateException(JPubException.withheld("JavaObjectWriter.getMembers"));
  }

  String getConstructors() throws JPubException
  {
    throw JPubException.withheld("JavaObjectWriter.getConstructors");
  }

  String getCustomDatumConstructors() throws JPubException
  {
    throw JPubException.withheld("JavaObjectWriter.getCustomDatumConstructors");
  }
}
