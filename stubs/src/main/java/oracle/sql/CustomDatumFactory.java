// Stand-in for the vendor driver's oracle.sql.CustomDatumFactory: makes a CustomDatum from a
// database value as the driver reads it (for an object type on the stand-in database, a
// java.sql.Array of its attributes), or from null.
package oracle.sql;

import java.sql.SQLException;

public interface CustomDatumFactory
{
  CustomDatum create(Object datum) throws SQLException;
}
