// Stand-in for the SQLJ runtime's (sqlj.*) RuntimeRefErrors: the errors generated code raises.
package sqlj.runtime.error;

import java.sql.SQLException;

public class RuntimeRefErrors
{
  public static void raise_NULL_CONN_CTX() throws SQLException
  {
    throw new SQLException("found null connection context");
  }

  public static void raise_NULL_EXEC_CTX() throws SQLException
  {
    throw new SQLException("found null execution context");
  }
}
