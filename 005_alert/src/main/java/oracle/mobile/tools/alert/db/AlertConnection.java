package oracle.mobile.tools.alert.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

/**
 *  Singleton to handle Connections
 */
public class AlertConnection {
	
	private static AlertConnection alertConnection = null;
	private Connection conn = null;
	private DriverManager drvMgr;
	
	private AlertConnection() {
		try {
			// A registration failure is only printed. The instance is still created.
			DriverManager.registerDriver(new OracleDriver());
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	/**
	 * @return alertConnection
	 * @throws Exception
	 */
	public static AlertConnection getInstance() throws Exception {
		if(alertConnection == null) {
			// Double-checked locking on the class object, so only one instance is built when
			// threads race.
			synchronized(Class.forName("oracle.mobile.tools.alert.db.AlertConnection")) {
				if(alertConnection == null) {
					alertConnection = new AlertConnection();
				}
			}
		}
		return alertConnection;
	}
	
	/**
	 * 
	 * @return conn
	 * @throws SQLException
	 */
	public Connection getConnection() throws SQLException {
		// Returns null until one of the opening methods has been called.
		return conn;
	}
	
	/**
	 * 
	 * @param user - user@connect
	 * @param pwd - password@connect
	 * @param host - connect@connect
	 * @return connect - Connection
	 * @throws SQLException
	 */
	public Connection getConnection(String user, String pwd, String host) throws SQLException {
		// Builds a URL like "jdbc:oracle:thin:a/b@h:1521:s" from user "a", password "b" and host
		// "h:1521:s".
		conn = DriverManager.getConnection("jdbc:oracle:thin:" + user + "/" + pwd + "@" + host);
		return conn;
	}

	/**
	 * 
	 * @param user - user@conn
	 * @param pwd - password@conn
	 * @param host - connect@conn
	 * @throws SQLException
	 */
	public void setConnection(String user, String pwd, String host) throws SQLException {
		conn = DriverManager.getConnection("jdbc:oracle:thin:" + user + "/" + pwd + "@" + host);
	}
}
