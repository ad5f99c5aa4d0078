/*
 * Reads query rows that carry a TYPE_NAME column, which TYPE_NAME() returns as a string for the
 * current row.
 */
package oracle.jpub.reflect;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class SqlNameIter extends ResultSetIterImpl implements NamedIterator {

  public SqlNameIter(RTResultSet resultSet) throws SQLException {
    super(resultSet);
  }

  /**
   * Resolved once, after the superclass constructor has stored the result set, so later reads skip
   * the name lookup.
   */
  private int type_nameNdx = findColumn("TYPE_NAME");

  public String TYPE_NAME() throws SQLException { return resultSet.getString(type_nameNdx); }
}
