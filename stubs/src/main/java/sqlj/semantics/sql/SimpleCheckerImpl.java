// Stand-in for the SQLJ translator's (sqlj.*) SimpleCheckerImpl: the online SQL checker. Here it
// describes the result of an operation through JDBC: it prepares the SQL on the connection and
// returns (a copy of) the statement's result set metadata, or null when the operation has no result.
package sqlj.semantics.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import javax.sql.rowset.RowSetMetaDataImpl;

import sqlj.framework.checker.SQLOperation;
import sqlj.framework.error.ErrorLog;

public class SimpleCheckerImpl
{
  private CheckerOptions m_options;
  private SQLTypeProperties m_typeProperties;

  public void setCheckerOptions(CheckerOptions options)
  {
    m_options = options;
  }

  public void setSQLTypeProperties(SQLTypeProperties typeProperties)
  {
    m_typeProperties = typeProperties;
  }

  public ResultSetMetaData describeResultSet(ErrorLog log, Connection conn, SQLOperation op)
    throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(op.getSQLString());
    try
    {
      ResultSetMetaData md = ps.getMetaData();
      if (md == null)
        return null;
      // a copy, readable after the statement is closed
      RowSetMetaDataImpl copy = new RowSetMetaDataImpl();
      copy.setColumnCount(md.getColumnCount());
      for (int i = 1; i <= md.getColumnCount(); i++)
      {
        copy.setColumnName(i, md.getColumnName(i));
        copy.setColumnType(i, md.getColumnType(i));
        copy.setColumnTypeName(i, md.getColumnTypeName(i));
        copy.setColumnDisplaySize(i, Math.max(0, md.getColumnDisplaySize(i)));
      }
      return copy;
    }
    finally
    {
      ps.close();
    }
  }
}
