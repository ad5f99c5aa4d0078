/*
 * Opens a JDBC connection, registering each driver class name with DriverManager once per JVM. It
 * installs the connection as the SQLJ default context. It then decides whether JDBC 2.0 features
 * may be used, from the Oracle driver's version and from the presence of a JDBC 2.0 class.
 */
package oracle.jpub;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.jdbc.driver.OracleConnection;

import sqlj.runtime.ref.DefaultContext;

/**
 * The <code>Konnection</code> class represents a database connection
 */
public class Konnection
{
    /**
     * Shared by all instances; keys are driver class names and the value is only a presence
     * marker.
     */
    private static Hashtable registeredDrivers = new Hashtable ();
    private static final Boolean isRegistered = new Boolean (true);
    private Connection m_conn;
    private boolean m_jdbc2 = false;

    public OracleConnection getConnection ()
    {
        // The cast throws ClassCastException if the connection does not come from an Oracle
        // driver.
        return (OracleConnection) m_conn;
    }

    public Konnection (String url, String user, String password,
                                     String driver) throws SQLException
    {
        {
            try {
                if (registeredDrivers.get(driver) == null)
                {
                // try to register driver
                Driver d = (Driver) Class.forName ( driver ).newInstance ();
                DriverManager.registerDriver( d );
                // Records the driver so later Konnection objects with the same driver name do not
                // register it again; they still connect.
                registeredDrivers.put(driver, isRegistered);
                }

                m_conn = DriverManager.getConnection (url, user, password);
                // The default context is global, so the most recently constructed Konnection
                // replaces any earlier one.
                DefaultContext.setDefaultContext (new DefaultContext (m_conn));
            }
            catch (SQLException exn) {
            // Errors from both registration and getConnection are wrapped in a new SQLException
            // whose message includes the driver name and the original exception text.
            throw new SQLException("SQLException: " + exn 
                                           + " when registering " + driver 
                                           + " as JDBC driver");
            }
            catch (Exception e) {
                 throw new SQLException(
                    "Unable to register " + driver +
                    " as JDBC driver");
        }
            // Starts as true and can only be turned off by the two checks below.
            m_jdbc2 = true;
            if (driver.equals("oracle.jdbc.driver.OracleDriver")) {
            // check whether we should disable JDBC 2.0 support
            // supported only from 8.1.6 driver
            DatabaseMetaData dmd = m_conn.getMetaData();
            // For example, major 8 and minor 1 give 8*32+1 = 257. Any lower value disables JDBC
            // 2.0. At exactly 257, the character at index 4 of a version string like 8.1.5 is 5,
            // which is below 6, so it is disabled too.
            int version = dmd.getDriverMajorVersion() *32 + 
                          dmd.getDriverMinorVersion();
            if (version <257)
            m_jdbc2 = false;
            else if (version==257 &&
                     Character.digit(dmd.getDriverVersion().charAt(4),10)<6)
            m_jdbc2 = false;
            }
            // try to find class that doesn't exist in JDK1.1
            try {
                // This probe runs for every driver, not only the Oracle one.
                Class.forName("java.sql.BatchUpdateException");
            } catch (Exception e) {
                m_jdbc2 = false;
            }
        }
    }

    public Konnection (String url, String user, String password)
      throws SQLException   {
        // Uses the Oracle driver class name as the default.
        this(url, user, password, "oracle.jdbc.driver.OracleDriver");
    }

    public boolean supportsJdbc2()
    {
        return m_jdbc2;
    }

    public void close ()
    {
        try {
            // Does nothing when there is no connection, and any SQLException from closing is
            // ignored.
            if (m_conn != null)
                m_conn.close ();
        }
        catch (SQLException e) {}
    }

}
