/*
 * Supplies the SQLData form of a generated class: the JDBC and SQLData imports, an implements
 * SQLData clause, and members and constructors taken from the JavaWriter's SQLData hooks, which
 * the base writer leaves empty.
 */
package oracle.jpub.java;

import oracle.jpub.Publisher;

public class SqlInterfaceWriter extends InterfaceWriter
{
  SqlInterfaceWriter() {}

  int getImplements()
    { return Publisher.IMPLEMENTS_SQLDATA;
    }
  String getImportsForInterface()
    {
        return "import oracle.jdbc.driver.OracleConnection;"+"\n"
        + "import oracle.jdbc.driver.OracleTypes;"+"\n"
        + "import java.sql.SQLData;"+"\n"
        + "import java.sql.SQLInput;"+"\n"
        + "import java.sql.SQLOutput;"+"\n";}
  String getImplementsExtends()
    {
        return " implements SQLData"+"\n";
    }
  String getMembersForInterface(JavaWriter jw)
    {
        return jw.getSqlDataMembers();
    }
  String getConstructorsForInterface(JavaWriter jw)
    {
        return jw.getSqlDataConstructors();
    }
}
