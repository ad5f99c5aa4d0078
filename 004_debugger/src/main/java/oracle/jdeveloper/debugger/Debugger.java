/*
 * Declares setting a root directory, registering servlets by map name and class, and starting or
 * stopping listening.
 */
package oracle.jdeveloper.debugger;

public interface Debugger {

 
	void setRootDir( String rootDir );
	
	void addServlet( String mapName, String shortClassName );

	void startListening();
 
	void stopListening();
  
}
