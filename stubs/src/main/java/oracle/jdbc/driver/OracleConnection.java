/*
 * Stand-in for the vendor driver's connection type. The stand-in OracleDriver hands out
 * connections to the H2 stand-in database as dynamic proxies that implement this interface,
 * so code that casts to it keeps working.
 */
package oracle.jdbc.driver;

import java.sql.Connection;

public interface OracleConnection extends Connection
{
}
