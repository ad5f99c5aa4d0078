package oracle.jpub.reflect;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.java.SqlName;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * An object type, a package or the top-level subprograms: a type whose fields and methods the
 * subclasses' profile statements list (getFieldIter, getMethodIter, getResultIter and
 * getParamIter). Those statements are withheld (their profiles are empty), so the rows they
 * return, and the fields and methods read from them, can't be had here.
 */
public abstract class SqlTypeWithMethods extends SqlType
{
  protected SqlTypeWithMethods(SqlName sqlName, int typecode, boolean generateMe)
    throws SQLException
  {
    super(sqlName, typecode, generateMe);
  }

  public Field[] getDeclaredFields() throws SQLException, JPubException
  {
    throw JPubException.withheld("SqlTypeWithMethods.getDeclaredFields");
  }

  public Method[] getDeclaredMethods() throws SQLException, JPubException
  {
    throw JPubException.withheld("SqlTypeWithMethods.getDeclaredMethods");
  }

  /**
   * The rows of the four statements. Their columns are named by the withheld SQL, so no column is
   * read here.
   */
  static class fieldIter extends ResultSetIterImpl implements NamedIterator
  {
    fieldIter(RTResultSet resultSet) throws SQLException
    {
      super(resultSet);
    }
  }

  static class methodIter extends ResultSetIterImpl implements NamedIterator
  {
    methodIter(RTResultSet resultSet) throws SQLException
    {
      super(resultSet);
    }
  }

  static class resultIter extends ResultSetIterImpl implements NamedIterator
  {
    resultIter(RTResultSet resultSet) throws SQLException
    {
      super(resultSet);
    }
  }

  static class paramIter extends ResultSetIterImpl implements NamedIterator
  {
    paramIter(RTResultSet resultSet) throws SQLException
    {
      super(resultSet);
    }
  }
}
