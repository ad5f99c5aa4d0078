// Stand-in for the SQLJ runtime's (sqlj.*) ResultSetIterator: an iterator over the rows of a query.
package sqlj.runtime;

import java.sql.SQLException;

public interface ResultSetIterator
{
  boolean next() throws SQLException;

  void close() throws SQLException;
}
