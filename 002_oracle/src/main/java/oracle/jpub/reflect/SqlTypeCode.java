/*
 * Wraps a query result as a named iterator whose TYPECODE() reads that column, which addSqlType
 * compares to OBJECT or COLLECTION.
 */
package oracle.jpub.reflect;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class SqlTypeCode extends ResultSetIterImpl implements NamedIterator {

  public SqlTypeCode(RTResultSet resultSet) throws SQLException {
    super(resultSet);
  }

  /**
   * Runs after super(resultSet), so the column is looked up by name once per iterator.
   */
  private int typecodeNdx = findColumn("TYPECODE");

  public String TYPECODE() throws SQLException { return resultSet.getString(typecodeNdx); }
}
