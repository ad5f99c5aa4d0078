// Stand-in for the SQLJ runtime's (sqlj.*) ResultSetIterImpl: the base of generated iterators,
// over the query's RTResultSet.
package sqlj.runtime.ref;

import java.sql.SQLException;

import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.profile.RTResultSet;

public class ResultSetIterImpl implements ResultSetIterator
{
  protected RTResultSet resultSet;

  public ResultSetIterImpl(RTResultSet resultSet) throws SQLException
  {
    this.resultSet = resultSet;
  }

  public int findColumn(String name) throws SQLException
  {
    return resultSet.findColumn(name);
  }

  public boolean next() throws SQLException
  {
    return resultSet.next();
  }

  public void close() throws SQLException
  {
    resultSet.close();
  }
}
