// Stand-in for the vendor driver's OracleResultSet extension, implemented over H2 by the
// stand-in OracleDriver's result sets (see OracleExtensions). It declares itself the methods
// that callers look up by reflection.
package oracle.jdbc.driver;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;

public interface OracleResultSet extends ResultSet
{
  CustomDatum getCustomDatum(int ndx, CustomDatumFactory factory) throws SQLException;

  ResultSet getCursor(int ndx) throws SQLException;

  // looked up by reflection
  Object getObject(int ndx, Map map) throws SQLException;

  InputStream getAsciiStream(int ndx) throws SQLException;

  InputStream getBinaryStream(int ndx) throws SQLException;

  /** UTF-8 bytes. */
  InputStream getUnicodeStream(int ndx) throws SQLException;
}
