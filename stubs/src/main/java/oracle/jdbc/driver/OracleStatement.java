// Stand-in for the vendor driver's OracleStatement extension. The stand-in OracleDriver's
// statements implement it over H2 (see OracleExtensions): the row prefetch is the fetch size,
// and a column type define is a hint, which H2 does not need.
package oracle.jdbc.driver;

import java.sql.SQLException;
import java.sql.Statement;

public interface OracleStatement extends Statement
{
  void setRowPrefetch(int rows) throws SQLException;

  void defineColumnType(int column, int type) throws SQLException;

  void defineColumnType(int column, int type, int size) throws SQLException;

  // looked up by reflection
  void defineColumnType(int column, int type, String typeName) throws SQLException;
}
