// Stand-in for the vendor driver's oracle.sql.CustomDatum: a Java object that maps itself to a
// database value. On the stand-in database an object type's value is an ARRAY of its
// attributes, which toDatum returns (for example as an Object[]).
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public interface CustomDatum
{
  Object toDatum(Connection conn) throws SQLException;
}
