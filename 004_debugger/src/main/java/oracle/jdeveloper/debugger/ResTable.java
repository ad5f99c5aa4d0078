/*
 * Supplies the package's strings as one array, and each entry's position is the index Res uses to
 * fetch it.
 */
package oracle.jdeveloper.debugger;

import borland.jbcl.util.ArrayResourceBundle;

public class ResTable extends ArrayResourceBundle {

  static String resourceName = "oracle.jdeveloper.debugger.ResTable";

  /**
   * Appending keeps existing indices valid, while inserting shifts every later constant in Res.
   */
  protected java.lang.Object[] getContents() {
    return new String[] {
      "JDeveloper JSP Server",	// WINDOW_TITLE
      "Exception Occurred",	// EXCEPTION_OCCURRED
      "Server Port: ",		// SERVER_PORT
      "Unable to find an available port for the web server", // SERVER_PORT_UNAVAIL
      "is in use by another process",	// IN_USE
      "Servlet Launcher",	// SERVLET_LAUNCHER
      "In order to run a servlet, click on the servlet's icon or hyperlink text", // INSTRUCTIONS
      "Registered Servlets",	// REG_SERVLET
      "Loading JSP...",	// LOADING_JSP
      "Loading Servlet...",	// LOADING_SERVLET
      "WINDOWS-1252"		// LAUNCH_FILE_ENCODING
    };
  }
}
