/*
 * Abstract source of the interface-specific parts of a generated Java class: an implements code,
 * import lines, the implements clause, and members and constructors taken from a JavaWriter.
 * createInterfaceWriter chooses the concrete subclass from the user-types setting.
 */
package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;

public abstract class InterfaceWriter
{
  /**
   * ORACLE_USERTYPES selects the CustomDatum writer; every other value selects SqlInterfaceWriter.
   */
  public static InterfaceWriter createInterfaceWriter(int userTypes)
  {
    return userTypes == Publisher.ORACLE_USERTYPES ? new CustomInterfaceWriter() :
      new SqlInterfaceWriter();
  }
  abstract int getImplements();
  abstract String getImportsForInterface();
  abstract String getImplementsExtends();
  abstract String getMembersForInterface(JavaWriter j) throws SQLException;
  abstract String getConstructorsForInterface(JavaWriter j)
    throws SQLException, JPubException;
}
