package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.reflect.SqlType;

/**
 * Writes the Java class of a collection type from its element type, which a withheld statement
 * reads. It can't run here: the constructor throws.
 */
public class JavaArrayWriter extends JavaWriter
{
  public JavaArrayWriter(String declClass, SqlType sqlType, Map map,
                         InterfaceWriter interfaceWriter)
    throws SQLException, JPubException
  {
    super(declClass, sqlType, interfaceWriter);
    throw JPubException.withheld("JavaArrayWriter");
  }

  /* Not reached: the constructor throws. */

  String getMembers()
  {
    throw new IllegalStateException(JPubException.withheld("JavaArrayWriter.getMembers"));
  }

  String getConstructors() throws JPubException
  {
    throw JPubException.withheld("JavaArrayWriter.getConstructors");
  }

  String getCustomDatumConstructors() throws JPubException
  {
    throw JPubException.withheld("JavaArrayWriter.getCustomDatumConstructors");
  }
}
