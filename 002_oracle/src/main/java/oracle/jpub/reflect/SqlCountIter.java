/*
 * Reads a single-column query result: each row carries an integer ARG_COUNT, which ARG_COUNT()
 * returns for the current row.
 */
package oracle.jpub.reflect;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class SqlCountIter extends ResultSetIterImpl implements NamedIterator {

  public SqlCountIter(RTResultSet resultSet) throws SQLException {
    super(resultSet);
  }

  /**
   * Runs after super(resultSet) returns, so findColumn searches the given result set; the column's
   * index is looked up once per iterator.
   */
  private int arg_countNdx = findColumn("ARG_COUNT");

  /**
   * Reads the current row's ARG_COUNT as an Integer wrapper, then unwraps it to an int.
   */
  public int ARG_COUNT() throws SQLException { return resultSet.getIntWrapper(arg_countNdx).intValue(); }
}
