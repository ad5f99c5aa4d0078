/*
 * Builds a refresh page that sends a browser to the running JSP or servlet.
 */
package oracle.jdeveloper.debugger;

import java.io.PrintWriter;

public class JspDebugger extends ServletDebugger implements Debugger{
	
	protected void generateRunnerHtml() throws Exception {
		String host;
		host = (super.serverHost == null) ?
				java.net.InetAddress.getLocalHost().getHostAddress() : serverHost;

		startUrl = "http://" + host + ":" + serverPort + startUrl;

		if (cmdLineArgs != null) {
			startUrl += "?" + cmdLineArgs;
		}

		//Directory of Refresh html
		new java.io.File( super.serverRoot + java.io.File.separator ).mkdirs();
		// The page is written as WebAppRunner.html in serverRoot, the directory created just
		// above.
		java.io.FileOutputStream out = new java.io.FileOutputStream( super.serverRoot + java.io.File.separator + "WebAppRunner.html");
		PrintWriter pw = new java.io.PrintWriter( out );
	
		pw.println( "<html>" );
		pw.println( "<head>" );
			//the following is a directive to the client browser
			pw.println( "<meta http-equiv=\"refresh\" content=\"1;URL='" + startUrl.replace('\\', '/') + "'\">" );
			// The test sees the full URL, including any query, so only a URL ending in .jsp gets
			// the charset and loading text.
			if ( startUrl.endsWith(".jsp") ) {
				pw.println( "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + Res.getString(Res.LAUNCH_FILE_ENCODING) + "\">" );
				pw.println( "</head>");
				pw.println( "<body><h2>" + Res.getString(Res.LOADING_JSP) + "</h2></body>" );
			} else {
				pw.println( "</head>");				
			}
		pw.println( "</html>" );
		pw.flush();
		pw.close();	
	}
}
