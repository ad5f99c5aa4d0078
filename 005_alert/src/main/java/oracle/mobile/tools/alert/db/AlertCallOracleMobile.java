/*
 * Fetches the body of an HTTP URL from within a database session, through a proxy whose settings
 * come from the OM_ALERT_PARAMETERS table. callOracleMobile drives everything: it opens or reuses
 * the JDBC connection, reads the OracleMobileAlertServer value, writes the proxy values to the JVM
 * system properties, reads the response and then clears those properties. The connection, the
 * proxy values and the server value are static, so every call shares them. Each keeps its last
 * read value until a later query returns a row for it.
 */
package oracle.mobile.tools.alert.db;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class AlertCallOracleMobile {
	
	/**
	 * Proxy setting
	 */
	private static String PROXYSET = "false";
	private static String PROXYHOST = "";
	private static String PROXYPORT = "";
	private static String PROXYPARAMSET = "proxySet";
	private static String PROXYPARAMHOST = "proxyHost";
	private static String PROXYPARAMPORT = "proxyPort";
	private static String PARAM_NAME = "param_name";
	private static String PARAM_VALUE = "param_value";
	
	/**
	 * Connection
	 */
	private static Connection conn = null;
	
	/**
	 * Server prop
	 */
	private static String ALERT_SERVER = "";

	/**
	 * 
	 * @param sURL - external url which will be called by Oracle Mobile
	 * @return Response from Oracle Mobile
	 * @throws SQLException
	 */
	public static String callOracleMobile(String sURL) throws SQLException {
		
		// The connection must exist before getServer and setProxy query the parameter table, and a
		// SQLException here propagates before any proxy property changes.
		AlertCallOracleMobile acom = new AlertCallOracleMobile();
		acom.getConnection();
		acom.getServer();
		acom.setProxy(true);
		
		String rVal = "";
		BufferedReader in = null;
		
		try {
            
			System.out.println("Server:" + ALERT_SERVER);
			URL oracleMobile = new URL(sURL);           
            URLConnection connection = oracleMobile.openConnection();
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        
            String inputLine;

            while ((inputLine = in.readLine()) != null){
        
            	// readLine strips line ends, so the lines are joined without separators: a body
            	// "a\nb" comes back as "ab".
            	rVal += inputLine;
            
            } //End of While Loop
             
            in.close();
        
        } catch (MalformedURLException e) {
            
        	// On a malformed URL or an I/O error the trace is printed and whatever was read so
        	// far, possibly "", is returned.
        	e.printStackTrace();
        
        } catch (IOException e) {
            
        	e.printStackTrace();
        
        } finally {
        	try {
        		if (in != null) in.close();
        	} catch (IOException e) {
        		e.printStackTrace();
        	}
        }

		// Resets the three proxy properties to the same disabled values used when the table does
		// not enable a proxy; this runs even after an I/O error, since those errors are caught
		// above.
		acom.setProxy(false);
		
		return rVal;
	}
	
	/**
	 * @throws SQLException
	 */
	private Connection getConnection() throws SQLException {
		// Opens a connection only when none exists yet or the last one was closed, as finalize
		// does.
		if(conn == null || conn.isClosed())
			conn = DriverManager.getConnection("jdbc:default:connection:");
		
		return conn;
	}

	/**
	 * 
	 * @param sw - to set or reset proxy
	 * @throws SQLException
	 */
	private void setProxy(boolean sw) throws SQLException {
		if(sw) {
			getProxyParameters(getConnection());

			// Only the exact value "true", after trimming, enables the proxy; "TRUE" or "yes"
			// writes the disabled values instead.
			if(PROXYSET.trim().equals("true")) {
				System.getProperties().put(PROXYPARAMSET, PROXYSET);
				System.getProperties().put(PROXYPARAMHOST, PROXYHOST);
				System.getProperties().put(PROXYPARAMPORT, PROXYPORT);
			}
			else {
				System.getProperties().put(PROXYPARAMSET, "false");
				System.getProperties().put(PROXYPARAMHOST, "");
				System.getProperties().put(PROXYPARAMPORT, "");
			}
		}  else {
			System.getProperties().put(PROXYPARAMSET, "false");
			System.getProperties().put(PROXYPARAMHOST, "");
			System.getProperties().put(PROXYPARAMPORT, "");
		}
	}

	/**
	 * 
	 * @param conn - Connection
	 */
	private void getProxyParameters(Connection conn) {
		
		// The LIKE filter returns every name starting with "proxy", but only the three exact names
		// matched below are used.
		String sql = "SELECT " + PARAM_NAME + ", " + PARAM_VALUE + " " +
			"FROM OM_ALERT_PARAMETERS " +
			"WHERE " + PARAM_NAME + " LIKE 'proxy%'";
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
			
		try {
			pstmt = conn.prepareStatement(sql);
			pstmt.executeQuery();
			
			rs = pstmt.getResultSet();
			while(rs.next()) {
				String sParam = rs.getString(PARAM_NAME);
				
				if(sParam != null) {
					if(sParam.trim().equals(PROXYPARAMSET)) {
						PROXYSET = rs.getString(PARAM_VALUE);
					} else if(sParam.trim().equals(PROXYPARAMHOST)) {
						PROXYHOST = rs.getString(PARAM_VALUE);
					} else if(sParam.trim().equals(PROXYPARAMPORT)) {
						PROXYPORT = rs.getString(PARAM_VALUE);
					}
				}
			}
			
			rs.close();
			pstmt.close();
		
		} catch (Exception e) {
			// Errors are logged and swallowed, so the proxy values read on an earlier call stay in
			// effect.
			System.out.println("Error in AlertCallOracleMobile.getProxyParameters(Connection):" + e.getMessage());
		} finally {
			
			try {
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch(Exception e1) {
				System.out.println("Error in AlertCallOracleMobile.getProxyParameters(Connection), finally:" + e1.getMessage());
			}
		}
	}

	/**
	 * 
	 * @throws SQLException
	 */
	private void getServer() throws SQLException {
		
		if(conn == null || conn.isClosed())
			getConnection();
			
		if(conn != null && !conn.isClosed()) {
			String sql = "SELECT " + PARAM_NAME + ", " + PARAM_VALUE + " " +
				"FROM OM_ALERT_PARAMETERS " +
				"WHERE " + PARAM_NAME + " = 'OracleMobileAlertServer'";
				
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			
			try {
				pstmt = conn.prepareStatement(sql);
				pstmt.executeQuery();
				
				rs = pstmt.getResultSet();
				// With several matching rows the last one wins; with none, ALERT_SERVER keeps its
				// earlier value, which is "" on first use.
				while(rs.next()) {
					ALERT_SERVER = rs.getString(PARAM_VALUE);
				}
				
				rs.close();
				pstmt.close();
			
			} catch (Exception e) {
				System.out.println("Error in AlertCallOracleMobile.getServer():" + e.getMessage());
			} finally {
				
				try {
					if(rs != null) rs.close();
					if(pstmt != null) pstmt.close();
				} catch(Exception e1) {
					System.out.println("Error in AlertCallOracleMobile.getServer(), finally:" + e1.getMessage());
				}
			}
		}
	}
	
	protected void finalize() {
	
		try {
			conn.close();
		} catch(Exception e) {
			System.out.println("Error in AlertCallOracleMobile.finalize():" + e.getMessage());
		}
	}
}
