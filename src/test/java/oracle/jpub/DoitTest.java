/*
 * Runs the code generator's Java and C entry points in-process against an H2 TCP server, capturing
 * System.out and System.err as text. The server is started once for the class on a port the OS
 * picks, with its files in a JUnit temporary folder. startDatabase must run first: it builds the
 * connect URL from the port the server actually got, then does one Java-mode login. Each test
 * calls start, which stores the captured text in the out and err fields for its assertions. Option
 * parsing is also checked by building JavaOptions and COptions directly, and JavaPackageWriter by
 * a MethodWriter that writes no methods.
 */
package oracle.jpub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import oracle.jpub.c.CMain;
import oracle.jpub.c.COptions;
import oracle.jpub.java.JavaMain;
import oracle.jpub.java.JavaOptions;
import oracle.jpub.java.JavaPackageWriter;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.OTTMessages;
import oracle.jpub.reflect.Method;
import oracle.jpub.reflect.SqlType;

import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The generator's runs, from its two starts, against an H2 stand-in database on a free port.
 */
public class DoitTest
{
  /**
   * As a ClassRule the folder is shared by every test and removed after the class; it holds both
   * the database base directory and the option files.
   */
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Static so every test talks to the same server; startDatabase starts it and stopDatabase stops
   * it.
   */
  private static Server server;
  private static String url;

  /**
   * Output of the most recent start call; each call overwrites both fields.
   */
  private String out;
  private String err;

  @BeforeClass
  public static void startDatabase() throws Exception
  {
    // "-tcpPort 0" asks the OS for a free port, and "-ifNotExists" lets a first connection create
    // the database under the temporary base directory.
    server = Server.createTcpServer("-tcpPort", "0", "-ifNotExists",
                                    "-baseDir", tmp.newFolder().getPath()).start();
    url = "jdbc:oracle:thin:@localhost:" + server.getPort() + ":jpub";
    // The first login creates the database with this user.
    run(false, "-user=scott/tiger", "-url=" + url);
  }

  @AfterClass
  public static void stopDatabase()
  {
    server.stop();
  }

  /**
   * Swaps both standard streams for in-memory buffers, runs CMain when isC is true and JavaMain
   * otherwise, and returns {stdout, stderr}. Static so startDatabase can call it before any test
   * instance exists.
   */
  private static String[] run(boolean isC, String... args)
  {
    PrintStream savedOut = System.out, savedErr = System.err;
    ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer before toString reads it at the end.
    System.setOut(new PrintStream(o, true));
    System.setErr(new PrintStream(e, true));
    try
    {
      if (isC)
        CMain.main(args);
      else
        JavaMain.main(args);
    }
    finally
    {
      // Restored in finally so a main that throws leaves later tests and JUnit writing to the real
      // streams; the exception still propagates and the captured text is dropped.
      System.setOut(savedOut);
      System.setErr(savedErr);
    }
    return new String[] { o.toString(), e.toString() };
  }

  private void start(boolean isC, String... args)
  {
    String[] r = run(isC, args);
    out = r[0];
    err = r[1];
  }

  @Test
  public void bothStartsPrintTheUsageWithNoArguments()
  {
    start(false);
    // With no arguments both starts print usage to stdout and nothing to stderr: Java's begins
    // with the version line, C's mentions the userid option.
    assertTrue(out.startsWith(JPubMessages.version()));
    assertTrue(out.contains(JPubMessages.user()));
    assertEquals("", err);
    start(true);
    assertTrue(out.contains(OTTMessages.userid()));
    assertEquals("", err);
  }

  @Test
  public void optionErrorsAreReported()
  {
    // A bad value is reported and the run goes on, here to the missing user.
    start(false, "-methods=some_of_them", "-case=bogus");
    // Both bad values are reported and parsing continues, so the missing-user message follows
    // them.
    assertTrue(err.contains(JPubMessages.badMethods("some_of_them")));
    assertTrue(err.contains(JPubMessages.badCase("bogus")));
    assertTrue(err.contains(JPubMessages.noUser()));
    // An unknown option prints the usage and ends the run.
    start(false, "-user=scott/tiger", "-frobnicate");
    assertTrue(out.startsWith(JPubMessages.version()));
    // Comparing the trimmed stderr with one message shows an unknown option yields exactly one
    // error line; the C start uses the same JPubMessages text.
    assertEquals(JPubMessages.badOption("-frobnicate"), err.trim());
    start(true, "frobnicate=yes");
    assertTrue(out.contains(OTTMessages.userid()));
    assertEquals(JPubMessages.badOption("frobnicate=yes"), err.trim());
  }

  @Test
  public void optionFilesAreRead() throws Exception
  {
    File props = tmp.newFile("jpub.properties");
    // The case line starts with spaces and still takes effect, as the getCase assertion shows.
    write(props, "jpub.user=scott/tiger\n  jpub.case=lower\nnot.jpub=1\njpub.package=a.b\n");
    // The file's options apply where -props stands: a later option overrides them.
    JavaOptions j = new JavaOptions(new String[] { "-props=" + props, "-package=c.d" });
    // The value "scott/tiger" is split at the slash into user and password.
    assertEquals("scott", j.getUser());
    assertEquals("tiger", j.getPassword());
    assertEquals(Options.CASE_LOWER, j.getCase());
    // The file sets a.b, but -package=c.d comes after -props and wins.
    assertEquals("c.d", j.getPackage());
    assertFalse(j.isFatal());

    File config = tmp.newFile("ott.cfg");
    // C config keys carry no prefix; the blank line between entries does not make the options
    // fatal.
    write(config, "userid=scott/tiger\n\ncase=upper\nhfile=Types.h\n");
    COptions c = new COptions(new String[] { "config=" + config });
    assertEquals("scott", c.getUser());
    assertEquals(Options.CASE_UPPER, c.getCase());
    assertEquals("Types.h", c.getHfile());
    assertFalse(c.isFatal());
  }

  @Test
  public void aWrongPasswordCannotConnect()
  {
    start(false, "-user=scott/wrong", "-url=" + url);
    // The server's own login error comes first, and the cantConnect line must be the very last
    // output.
    assertTrue(err.contains("Wrong user name or password"));
    assertTrue(err.endsWith(JPubMessages.cantConnect("scott") + System.lineSeparator()));
  }

  @Test
  public void aLoggedInRunEndsAtTheFirstWithheldStatement()
  {
    // A good login gets past connecting: stdout stays empty and stderr names Publisher_SJProfile0
    // with no cantConnect message.
    start(false, "-user=scott/tiger", "-url=" + url);
    assertEquals("", out);
    assertTrue(err, err.contains("Publisher_SJProfile0"));
    assertFalse(err.contains(JPubMessages.cantConnect("scott")));
    // C mode has no URL option: its default URL is pointed at the stand-in by a setting.
    System.setProperty("oracle.jdbc.oci8.default", "localhost:" + server.getPort() + ":jpub");
    try
    {
      start(true, "userid=scott/tiger");
    }
    finally
    {
      System.clearProperty("oracle.jdbc.oci8.default");
    }
    assertEquals("", out);
    assertTrue(err, err.contains("Publisher_SJProfile0"));
  }

  @Test
  public void aPackageWithoutMethodsGetsNoContext() throws Exception
  {
    // Returns an empty string for any method list, so the package gets no method declarations.
    MethodWriter noMethods = new MethodWriter()
    {
      public String methodDeclarations(String p, Method[] methods, boolean isObjectType, Map map)
      {
        return "";
      }
    };
    // Declares package Pkg at indent 0; the text must still have the ConnectionContext constructor
    // but no _ctx anywhere.
    String text = new JavaPackageWriter("Pkg", SqlType.VARCHAR_TYPE, null, noMethods).writeDeclaration(0);
    assertTrue(text, text.contains("public Pkg(ConnectionContext c) throws SQLException"));
    assertFalse(text, text.contains("_ctx"));
  }

  private static void write(File f, String text) throws Exception
  {
    // try-with-resources closes and flushes the file before the options read it.
    try (FileWriter w = new FileWriter(f))
    {
      w.write(text);
    }
  }
}
