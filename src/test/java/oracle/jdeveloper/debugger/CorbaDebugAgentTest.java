/*
 * Runs CorbaDebugAgent twice: in this VM, with a local ServerSocket as the debugger and this class
 * as the main class, to see it connect and then call main with the trailing arguments; and in a
 * child VM with an unknown main class, to see it exit with 1 and a message.
 */
package oracle.jdeveloper.debugger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CorbaDebugAgentTest {
  /**
   * Set by main below, so the test can see which arguments the agent passed on.
   */
  private static String[] mainArgs;

  /** The main class the agent runs. */
  public static void main(String[] args) {
    mainArgs = args;
  }

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void attachesToTheDebuggerThenRunsTheMainClass() throws Exception {
    // Port 0 gives a free port, passed to the agent as the port argument after the host.
    try (ServerSocket debugger = new ServerSocket(0)) {
      // Bounds the wait in accept, so a missing connection fails the test instead of hanging it.
      debugger.setSoTimeout(5000);
      CorbaDebugAgent.main(new String[] { "aurora://localhost:1521:test", "user", "secret", "localhost",
          String.valueOf(debugger.getLocalPort()), CorbaDebugAgentTest.class.getName(), "a", "b" });
      debugger.accept().close();
    }
    assertArrayEquals(new String[] { "a", "b" }, mainArgs);
  }

  @Test
  public void unknownMainClassExitsWithOne() throws Exception {
    File out = tmp.newFile();
    // A separate VM, because an exit code can only be read from a process of its own and an exit
    // here would end the test run.
    Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), CorbaDebugAgent.class.getName(),
        "aurora://localhost:1521:test", "user", "secret", "localhost", "1", "no.such.Main")
        .redirectErrorStream(true).redirectOutput(out).start();
    assertTrue(p.waitFor(20, TimeUnit.SECONDS));
    assertEquals(1, p.exitValue());
    assertTrue(new String(Files.readAllBytes(out.toPath())).contains("Cannot run: no.such.Main.main()"));
  }
}
