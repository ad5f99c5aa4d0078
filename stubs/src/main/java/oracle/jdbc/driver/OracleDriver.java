/*
 * Stand-in for the vendor's JDBC driver. It maps the thin URL onto the H2 stand-in database
 * (org.h2.tools.Server in TCP mode, Oracle compatibility mode):
 *
 *   jdbc:oracle:thin:user/pwd@host:port:sid   (or jdbc:oracle:thin:@host:port:sid with user and
 *                                              password given apart)
 *     -> jdbc:h2:tcp://host:port/sid;MODE=Oracle;DEFAULT_CONNECTION=TRUE
 *
 * jdbc:default:connection: is the connection of the database call in progress, for code that
 * runs inside the database (H2 Java functions). A schema named like the user becomes the current
 * schema, as in the vendor's database. The connections are proxies (OracleJdbcProxy)
 * that add what the vendor's database does and H2 does not.
 */
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver
{
  static final String THIN = "jdbc:oracle:thin:";
  static final String DEFAULT = "jdbc:default:connection";
  /** The driver version this stand-in reports (the vendor release its callers expect). */
  static final int MAJOR = 8, MINOR = 1;
  static final String VERSION = "8.1.7";

  static
  {
    try
    {
      DriverManager.registerDriver(new OracleDriver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    if (url.startsWith(DEFAULT))
      return OracleJdbcProxy.defaultConnection();
    String rest = url.substring(THIN.length());
    int at = rest.lastIndexOf('@');
    String login = rest.substring(0, at);
    String[] address = rest.substring(at + 1).split(":");
    if (address.length != 3)
      throw new SQLException("Invalid connect string, expected host:port:sid: " + rest.substring(at + 1), "08001");
    Properties p = new Properties();
    if (info != null)
      p.putAll(info);
    int slash = login.indexOf('/');
    if (slash >= 0)
    {
      p.setProperty("user", login.substring(0, slash));
      p.setProperty("password", login.substring(slash + 1));
    }
    else if (login.length() > 0)
      p.setProperty("user", login);
    String h2 = "jdbc:h2:tcp://" + address[0] + ":" + address[1] + "/" + address[2]
                + ";MODE=Oracle;DEFAULT_CONNECTION=TRUE";
    Connection c = org.h2.Driver.load().connect(h2, p);
    try
    {
      c.setSchema(p.getProperty("user", "").toUpperCase()); // as in the vendor's database: the user's own schema
    }
    catch (SQLException noSuchSchema)
    {
    }
    return (Connection) OracleJdbcProxy.wrap(c);
  }

  public boolean acceptsURL(String url)
  {
    return url != null && ((url.startsWith(THIN) && url.indexOf('@') >= 0) || url.startsWith(DEFAULT));
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return MAJOR;
  }

  public int getMinorVersion()
  {
    return MINOR;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
