/*
 * Attaches a debugger to a database-hosted VM and then runs a class's main method there. main
 * reads six fixed arguments and resolves main(String[]) by reflection. It looks up the server's
 * debug agent through JNDI with the given user and password, asks the agent to start toward the
 * given host and port, and then invokes main with the remaining arguments. Any failure prints a
 * message and exits with status 1.
 */
package oracle.jdeveloper.debugger;

import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

import oracle.aurora.AuroraServices.DebugAgent;

public final class CorbaDebugAgent {
	private final static String RUN_MAIN_ERROR =
			"Cannot run: ";

	private final static String LOOKUP_ERROR =
			"Cannot connect debugger to database: ";

	private final static String CONNECT_TO_DB =
			"Connecting to database service: ";

	private final static String CONNECT_DEBUG =
			"Attaching Aurora VM agent to JDeveloper: ";

	private final static String DISCONNECT_DEBUG =
			"Detaching JDeveloper debugger from Aurora VM";

	private final static String MAIN_METHOD_NAME = "main";
	private final static String MAIN_METHOD_SIG =
			"[Ljava.lang.String;";

	private final static String CORBA_DEBUG_NAME = "/etc/debugagent";

	/**
	 * Expects at least six arguments: server, user, password, debug host, debug port and main
	 * class. The rest are passed on, so with eight arguments mainArgs holds args[6] and args[7].
	 */
	public static void main(String[] args) {
		String server = args[0];
		String user = args[1];
		String password = args[2];
		String debugHost = args[3];
		String debugPort = args[4];
		String mainClassName = args[5];
		String[] mainArgs = new String[args.length - 6];

		for (int i = 0; i < (args.length - 6); i++) {
			mainArgs[i] = args[i + 6];
		}

		// The class is resolved before any connection is made, so a bad class name exits without
		// contacting the server.
		Method mainMethod = findMainMethod(mainClassName);

		if (mainMethod == null) {
			System.out.println(RUN_MAIN_ERROR +
					mainClassName + "." + MAIN_METHOD_NAME + "()");
			System.exit(1);
		}

		CorbaDebugAgent agent = null;

		try {
			agent = new CorbaDebugAgent(server, user, password);
			// The port text must parse as an int; a NumberFormatException is caught below like a
			// lookup failure.
			agent.connectDebugger(debugHost, Integer.parseInt(debugPort));
		} catch (Throwable e) {
			System.out.println(LOOKUP_ERROR + server);
			System.out.println(e.getMessage());
			e.printStackTrace();
			System.exit(1);
		}

		try {
			// The target is null because main is static, and mainArgs is wrapped so it reaches
			// main as one String[] argument instead of being read as the argument list.
			mainMethod.invoke(null, new Object[] { mainArgs });
		} catch (Throwable e) {
			System.out.println(RUN_MAIN_ERROR +
					mainClassName + "." + MAIN_METHOD_NAME + "()");
			System.out.println(e.getMessage());
			e.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * Returns null when the class or the method cannot be found, because every exception is
	 * swallowed; main reports the failure.
	 */
	private static Method findMainMethod(String mainClassName) {
		try {
			Class mainClass = Class.forName(mainClassName);
			// Loading this array type name yields the String[] class, the parameter type of main.
			Class mainMethodSig =
					Class.forName(MAIN_METHOD_SIG);
			if (mainClass != null && mainMethodSig != null) {
				return mainClass.getMethod(MAIN_METHOD_NAME,
											new Class[] { mainMethodSig });
			}
		} catch (Throwable e) {
		}
		return null;
	}

	private Hashtable environment = null;
	private InitialContext initialContext = null;
	private DebugAgent debugObject = null;

	public CorbaDebugAgent(String server, String user,
						   String password) throws Exception {

		// The agent's JNDI name is the server string with the debug agent path appended.
		String debugAgentName = server + CORBA_DEBUG_NAME;

		// Fill in JNDI properties
		environment = new Hashtable();
		environment.put(Context.URL_PKG_PREFIXES, "oracle.aurora.jndi");
		environment.put(Context.SECURITY_PRINCIPAL, user);
		environment.put(Context.SECURITY_CREDENTIALS, password);
		environment.put(Context.SECURITY_AUTHENTICATION, "Login");

		// Connect to database
		initialContext = new InitialContext(environment);
		System.out.println(CONNECT_TO_DB + debugAgentName);
		System.out.flush();
		// The lookup uses the credentials set above, and any failure propagates to the caller.
		debugObject =
				(DebugAgent)initialContext.lookup(debugAgentName);
	}

	public void connectDebugger(String debugHost, int debugPort) throws Exception {
		System.out.println(
			CONNECT_DEBUG + debugHost + ", " + debugPort);
		System.out.flush();
		debugObject.start(debugHost, debugPort, 100);
	}
	
	public void disconnectDebugger() throws Exception {
		System.out.println(DISCONNECT_DEBUG);
		debugObject.stop();
	}
}
