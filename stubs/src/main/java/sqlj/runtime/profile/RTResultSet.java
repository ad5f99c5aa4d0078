// Stand-in for the SQLJ runtime's (sqlj.*) RTResultSet: the rows of a query as iterators read them.
package sqlj.runtime.profile;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface RTResultSet
{
  boolean next() throws SQLException;

  void close() throws SQLException;

  int findColumn(String name) throws SQLException;

  String getString(int ndx) throws SQLException;

  Integer getIntWrapper(int ndx) throws SQLException;

  Object getObject(int ndx, Class type) throws SQLException;

  ResultSet getJDBCResultSet() throws SQLException;
}
