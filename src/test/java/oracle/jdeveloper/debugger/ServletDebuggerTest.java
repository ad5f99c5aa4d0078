/*
 * Runs the web server launcher against a temporary document root and an install folder whose lib
 * folder holds webtogo.ora and apps.xml, either in this VM through WebServerThread.run or as
 * ServletMain in a child VM. Tests then read the ports file wtgports.properties, the rewritten
 * apps.xml, and pages fetched over HTTP. The server uses a free port, and port + 1 carries a
 * listener that reads one line, a user id, and shuts down when it is its own. tearDown stops the
 * server after every test so the next one can bind the port.
 */
package oracle.jdeveloper.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import oracle.lite.web.server.WebToGoServer;
import oracle.lite.web.xml.JupDevServlet;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServletDebuggerTest {
  /**
   * The ports file maps this user to the port and the port back to this user, so both lookups use
   * it.
   */
  private static final String USER = System.getProperty("user.name", "default");

  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private File root, cfg, install;
  private int port;

  @Before
  public void setUp() throws IOException {
    root = tmp.newFolder("root");
    install = tmp.newFolder("install");
    cfg = new File(install, "lib");
    cfg.mkdir();
    // port + 1 must be free as well, since the shutdown listener binds it.
    port = freePortPair();
    write(new File(cfg, "webtogo.ora"), "[webtogo]\nport=" + port
        + "\n[applications]\nxmlfile=apps.xml\n[jdev]\nhost=localhost\n");
    // A workspace with another app's servlet a.B, so the test can check a launch keeps existing
    // entries.
    write(new File(cfg, "apps.xml"), "<workspace><app name=\"other\" virtualPath=\"/other\">"
        + "<servlet name=\"a.B\" virtualPath=\"/b\"/></app></workspace>");
    write(new File(root, "hello.jsp"), "<p>hello</p>");
  }

  @After
  public void tearDown() {
    WebToGoServer.stop();
  }

  @Test
  public void servletLaunchRecordsPortsAppFileAndRunnerPage() throws Exception {
    // Called on the test thread, not started as a thread; the checks below expect the server up
    // once it returns.
    new WebServerThread(args("demo.Hello")).run();
    assertEquals(String.valueOf(port), ports().getProperty(USER));
    assertEquals(USER, ports().getProperty(String.valueOf(port)));
    Enumeration e = new JDevWebtogoWorkspace(new File(cfg, "apps.xml").getPath(), "ctx").getServlets();
    JupDevServlet servlet = (JupDevServlet) e.nextElement();
    assertEquals("demo.Hello", servlet.getName());
    // The launched servlet is listed first and mounted at /_servlet_.
    assertEquals("/_servlet_", servlet.getVirtualPath());
    assertTrue(read(new File(cfg, "apps.xml")).contains("a.B"));
    String page = get("/WebAppRunner.html");
    assertTrue(page, page.contains(":" + port + "/ctx/_servlet_'"));
  }

  @Test
  public void jspLaunchServesRunnerPageThatRefreshesToThePage() throws Exception {
    // The second argument becomes the query string of the page URL.
    new WebServerThread(args("hello.jsp", "name=Ann")).run();
    assertEquals(String.valueOf(port), ports().getProperty(USER));
    String page = get("/WebAppRunner.html");
    assertTrue(page, page.contains("URL='http://localhost:" + port + "/hello.jsp?name=Ann'"));
    assertEquals("<p>hello</p>", get("/hello.jsp"));
  }

  @Test
  public void busyConfiguredPortGivesErrorPage() throws Exception {
    // Holding the configured port makes the launch fail, and the error is written into
    // WebAppRunner.html under the root instead of being served.
    try (ServerSocket busy = new ServerSocket(port)) {
      new WebServerThread(args("hello.jsp")).run();
    }
    String page = read(new File(root, "WebAppRunner.html"));
    assertTrue(page, page.contains(port + " is in use by another process"));
  }

  @Test
  public void shutdownLineStopsListenerAndClearsPortsFile() throws Exception {
    Process first = launchServletMain();
    sendLine(USER);
    assertTrue(first.waitFor(10, TimeUnit.SECONDS));
    assertNull(ports().getProperty(USER));
    assertFalse(ports().containsKey(String.valueOf(port)));
    // Binding the port again throws if the server still held it.
    new ServerSocket(port).close();
  }

  @Test
  public void secondLaunchBySameUserStopsTheFirst() throws Exception {
    Process first = launchServletMain();
    // The same user launching again stops the child VM and takes over the port.
    new WebServerThread(args("hello.jsp")).run();
    assertTrue(first.waitFor(10, TimeUnit.SECONDS));
    assertEquals(String.valueOf(port), ports().getProperty(USER));
    assertEquals("<p>hello</p>", get("/hello.jsp"));
  }

  /** Starts ServletMain in its own VM and waits until it listens for its id on port+1. */
  private Process launchServletMain() throws Exception {
    Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), ServletMain.class.getName(), "hello.jsp",
        root.getPath(), cfg.getPath(), install.getPath(), "ctx")
        .redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "out.txt")).start();
    // Polls up to 100 times with 200 ms pauses; ConnectException means the listener is not up yet.
    for (int i = 0; i < 100; i++) {
      try {
        sendLine("someone-else"); // ignored by the listener, which goes on waiting
        return p;
      } catch (ConnectException e) {
        Thread.sleep(200);
      }
    }
    p.destroy();
    throw new AssertionError("ServletMain does not listen on " + (port + 1));
  }

  private void sendLine(String line) throws IOException {
    try (Socket s = new Socket("localhost", port + 1)) {
      // Autoflush sends the line before the socket closes.
      new PrintStream(s.getOutputStream(), true).println(line);
    }
  }

  private String[] args(String... targetAndUrlArgs) {
    // Arguments are target, root, config folder, install folder and context; args("hello.jsp",
    // "name=Ann") gives six, the last being the query.
    String[] a = { targetAndUrlArgs[0], root.getPath(), cfg.getPath(), install.getPath(), "ctx" };
    if (targetAndUrlArgs.length == 1)
      return a;
    return new String[] { a[0], a[1], a[2], a[3], a[4], targetAndUrlArgs[1] };
  }

  private Properties ports() throws IOException {
    Properties props = new Properties();
    // The ports file lives in install/lib, the same folder as cfg.
    try (InputStream in = new FileInputStream(new File(install, "lib/wtgports.properties"))) {
      props.load(in);
    }
    return props;
  }

  private String get(String path) throws IOException {
    try (InputStream in = new URL("http://localhost:" + port + path).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private static int freePortPair() throws IOException {
    while (true) {
      int p;
      // Port 0 asks the system for a free port, closed again at once so it can be tested as the
      // first of a pair.
      try (ServerSocket s = new ServerSocket(0)) {
        p = s.getLocalPort();
      }
      // Both ports must bind; p + 1 above 65535 gives IllegalArgumentException, and either failure
      // tries a new pair.
      try (ServerSocket a = new ServerSocket(p); ServerSocket b = new ServerSocket(p + 1)) {
        return p;
      } catch (IOException | IllegalArgumentException e) {
        // the next port is taken: try another pair
      }
    }
  }

  private static void write(File f, String text) throws IOException {
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  private static String read(File f) throws IOException {
    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
  }
}
