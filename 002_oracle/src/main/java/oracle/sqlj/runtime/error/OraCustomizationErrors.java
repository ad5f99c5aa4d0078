package oracle.sqlj.runtime.error;

import java.sql.SQLException;

/**
 * The errors that the runtime customization raises.
 */
public class OraCustomizationErrors
{
  public static void raise_EXCEPTION_IN_METHOD(String method, Throwable t) throws SQLException
  {
    throw new SQLException("exception in method " + method + ": " + t, t);
  }
}
