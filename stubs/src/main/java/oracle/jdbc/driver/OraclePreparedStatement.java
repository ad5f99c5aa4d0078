// Stand-in for the vendor driver's OraclePreparedStatement extension, implemented over H2 by the
// stand-in OracleDriver's statements (see OracleExtensions). It declares itself the methods that
// callers look up by reflection.
package oracle.jdbc.driver;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.CustomDatum;

public interface OraclePreparedStatement extends PreparedStatement, OracleStatement
{
  /** Rows are queued by executeUpdate until this many are pending, or sendBatch is called. */
  void setExecuteBatch(int rows) throws SQLException;

  /** Sends the queued rows; the sum of their update counts. */
  int sendBatch() throws SQLException;

  void setCustomDatum(int ndx, CustomDatum x) throws SQLException;

  // looked up by reflection
  void defineParameterType(int ndx, int type, int size) throws SQLException;

  void setCheckBindTypes(boolean check) throws SQLException;

  void setAsciiStream(int ndx, InputStream x, int length) throws SQLException;

  void setBinaryStream(int ndx, InputStream x, int length) throws SQLException;

  /** The stream holds UTF-8 bytes. */
  void setUnicodeStream(int ndx, InputStream x, int length) throws SQLException;
}
