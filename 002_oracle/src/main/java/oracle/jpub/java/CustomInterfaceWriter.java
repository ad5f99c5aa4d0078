/*
 * Supplies the CustomDatum variant of InterfaceWriter: the IMPLEMENTS_CUSTOMDATUM code, imports of
 * the Oracle JDBC driver and CustomDatum classes, an implements clause naming CustomDatum and
 * CustomDatumFactory, and members and constructors taken from the JavaWriter's CustomDatum
 * methods.
 */
package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;

public class CustomInterfaceWriter extends InterfaceWriter
{
  CustomInterfaceWriter()
  {
  }

  int getImplements()
  {
    return Publisher.IMPLEMENTS_CUSTOMDATUM;
  }

  String getImportsForInterface()
  {
    return "import oracle.jdbc.driver.OracleConnection;\n" +
           "import oracle.jdbc.driver.OracleTypes;\n" +
           "import oracle.sql.CustomDatum;\n" +
           "import oracle.sql.CustomDatumFactory;\n" +
           "import oracle.sql.Datum;\n";
  }

  String getImplementsExtends()
  {
    return " implements CustomDatum, CustomDatumFactory\n";
  }

  String getMembersForInterface(JavaWriter j) throws SQLException
  {
    return j.getCustomDatumMembers();
  }

  String getConstructorsForInterface(JavaWriter j) throws SQLException, JPubException
  {
    return j.getCustomDatumConstructors();
  }
}
