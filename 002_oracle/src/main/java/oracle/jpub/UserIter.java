/*
 * Named SQLJ iterator over a result set; Publisher reads USER() from its first row as the schema
 * name.
 */
package oracle.jpub;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class UserIter extends ResultSetIterImpl implements NamedIterator
{
    public UserIter(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
    }
    /**
     * The column index is found by name once, after super(resultSet) has run.
     */
    private int USERNdx = findColumn("USER");
    public String USER() throws SQLException
    {
      return resultSet.getString(USERNdx);
    }
}
