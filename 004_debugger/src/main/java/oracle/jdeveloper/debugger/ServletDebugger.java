package oracle.jdeveloper.debugger;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.lite.web.server.WebToGoServer;
import oracle.lite.web.util.JupProfile;
import oracle.lite.web.util.WebtogoWorkspace;
import oracle.lite.web.xml.JupDevServlet;

public class ServletDebugger implements Debugger
{
  /**
   * The directory the server's application pages will be rooted at.  Initialized by setRootDir().
   */
  protected String serverRoot = null;

  protected String serverCfgFile = null;

  protected String serverXmlFile = null;

  /**
   * The port the server will listen on.  By default, this is 7070.  Initialized by setCfgDir().
   */
  protected String serverPort = "7070";

  /**
   * The host the servlets are being run on.  Initialized by setCfgDir().
   */
  protected String serverHost = null;

  /**
   * The OS specific string used to start an external program.  Initialized by setCfgDir().
   */
  protected String browserLaunchCmd = null;

  /**
   * The full url of the program to run.  Initialized by setStartURL().
   */
  protected String startUrl = null;

  /**
   * Any command line arguments to be passed to the program to run via the start url.  Initialized by setURLArguments().
   */
  protected String cmdLineArgs = null;

  protected String appContext = null;

  /**
   * The vector of JupDevServlet objects that have been added to this Debugger.  This gets added to by calls to addServlet().
   */
  private Vector servlets = new Vector();

  /**
   * The port search flag.  When port searching is on, the Debugger will search for a port to listen on beginning with
   * the port specified in the config file up to a fixed limit of additional ports.
   */
  private boolean portSearch = true;

  /**
   * The id of this Debugger.  It's default is 'default'.  Initialized by setId().
   */
  private String launcherId = "default";

  private String propFile = null;

  /**
   * A flag to indicate whether or not logging should be enabled.  For now this is turned off, except on the development machine.
   */
  private boolean logMsgs = false;

  /**
   * For setRoot, strip any trailing '\' just to be safe.
   */
  public void setRootDir(String r)
  {
    // An empty string also matches here, since lastIndexOf and length()-1 are both -1, and
    // substring(0, -1) then throws.
    if (r.lastIndexOf('\\') == r.length()-1)
      r = r.substring(0, r.length()-1);
    serverRoot = r;
  }

  public void setCfgDir(String c)
  {
    // Any failure is swallowed, so fields not yet reached keep their values: port 7070 with port
    // searching still on.
    try
    {
      serverCfgFile = c + File.separator + "webtogo.ora";
      JupProfile profile = new JupProfile(serverCfgFile);
      serverXmlFile = c + File.separator + profile.getProfileString("applications", "xmlfile", null);
      serverHost = profile.getProfileString("jdev", "host", null);

      // Now determine what the command is to start a browser (cmd.exe under NT/2000, start.exe otherwise)
      String osName = System.getProperty("os.name");
      // Any os.name containing neither "NT" nor "200" gets start.exe.
      if (osName.indexOf("NT") == -1 && osName.indexOf("200") == -1)
        browserLaunchCmd = "start.exe ";
      else
        // /c tells cmd to close its console window on return
        // the quotes are required as the first argument to start
        browserLaunchCmd = "cmd.exe /c start \"\" ";

      // A port given in the profile is used as is; searching is turned off, so a busy port is
      // reported rather than replaced.
      String port = profile.getProfileString("webtogo", "port", null);
      if (port != null)
      {
        serverPort = port;
        portSearch = false;
      }
    }
    catch (Throwable th) { }
  }

  public void setInstallDir(String installDir)
  {
    propFile = installDir + File.separator + "lib" + File.separator + "wtgports.properties";
  }

  public void setAppContext(String ac)
  {
    appContext = ac;
  }

  public void setStartURL(String u)
  {
    // An empty argument throws here on charAt(0).
    if (u.charAt(0) != '\\')
      startUrl = "\\" + u;
    else
      startUrl = u;
  }

  public void setURLArguments(String a)
  {
    cmdLineArgs = a;
  }

  public void addServlet(String servletPath, String servletClass)
  {
    try
    {
      // A servlet already registered under this class name is reused; otherwise it is added to the
      // workspace file and saved. Any failure is swallowed and leaves the servlet list unchanged.
      JDevWebtogoWorkspace workspace = new JDevWebtogoWorkspace(serverXmlFile, appContext);
      Enumeration e = workspace.getServlets();
      boolean found = false;
      for (; e.hasMoreElements(); )
      {
        JupDevServlet servlet = (JupDevServlet)e.nextElement();
        if (servletClass.equals(servlet.getName()))
        {
          servlets.addElement(servlet);
          found = true;
          break;
        }
      }
      if (!found)
      {
        workspace.addServlet(servletClass, servletPath);
        workspace.save();
        servlets.addElement(new JupDevServlet(servletClass, servletPath));
      }
    }
    catch (Exception e) { }
  }

  /**
   * Run the web application through ServletMain, which waits for a shutdown notification
   * and then exits the VM.
   */
  public void runWebServer()
  {
    // The constructor blocks until shutdown and then calls System.exit, so this call never
    // returns.
    new ServletMain(this);
  }

  /**
   * Determine the port to listen on and record it in the ports properties file.
   */
  private void determinePort(int increment) throws Exception
  {
    // Both this port and the next must be free; a BindException from either goes back to
    // startListening, which moves on by two. With serverPort 7070 and increment 4, ports 7074 and
    // 7075 are tested.
    int port = new Integer(serverPort).intValue()+increment;
    ServerSocket ss = new ServerSocket(port);
    ss.close();
    // The next port is used for the shutdown notification
    ss = new ServerSocket(port+1);
    ss.close();
    
    String serverPortNumber = Integer.toString(port);
    Properties props = new Properties();
    // A missing ports file counts as empty; other read failures are tried five times, 100 ms apart,
    // and the last one is thrown.
    int retry = 5;
    while (retry > 0)
    {
      try (FileInputStream in = new FileInputStream(new File(propFile)))
      {
        props.load(in);
        retry = 0;
      }
      catch (FileNotFoundException fnfe)
      {
        retry = 0;
      }
      catch (Exception e)
      {
        if (retry == 1)
        {
          throw e;
        }
        retry--;
        Thread.currentThread().sleep(100);
      }
    }
    String uid = props.getProperty(serverPortNumber);
    // A port recorded for another launcher id counts as taken even if nothing listens on it.
    if ((uid != null) && !launcherId.equals(uid))
      throw new BindException();
    serverPort = serverPortNumber;
    // The entry is stored both ways, port to id and id to port, so killServer and stopListening
    // can find this launcher's port by its id.
    props.put(serverPort, launcherId);
    props.put(launcherId, serverPort);
    retry = 5;
    while (retry > 0)
    {
      try (FileOutputStream out = new FileOutputStream(new File(propFile)))
      {
        props.save(out, null);
        retry = 0;
      }
      catch (Exception e)
      {
        if (retry == 1)
        {
          throw e;
        }
        retry--;
        Thread.currentThread().sleep(100);
      }
    }
  }

  private synchronized void setupWtgAndRunBrowser(int increment) throws Exception
  {
    // configureServer and generateRunnerHtml both use the port chosen here, so determinePort must
    // run first.
    determinePort(increment);
    configureServer();
    generateRunnerHtml();
    BrowserThread browserThread = new BrowserThread(browserLaunchCmd, serverRoot, 3000);
    SwingUtilities.invokeLater(browserThread);
  }

  public void startListening()
  {
    // Stopping a server left by the same launcher id frees its ports before the search starts.
    killServer();
    // Each attempt uses a pair of ports, so at most 505 pairs are tried; starting from 7070 the
    // last pair is 8078 and 8079.
    for (int i = 0; i < 1010; )
    {
      try
      {
        setupWtgAndRunBrowser(i);
        WebToGoServer.start();
        return;
      }
      catch (BindException be)
      {
        // With a port fixed by the profile there is no search; the error page names that port
        // instead.
        if (portSearch)
        {
          i += 2;
          continue;
        }
        else
          showErrorPage(be);
      }
      catch (Exception e)
      {
        showErrorPage(e);
      }
      // Reached only after an error page has been shown; no further ports are tried.
      break;
    }
  }

  public void stopListening()
  {
    try
    {
      int retry;
      Properties props = new Properties();
      retry = 5;
      while (retry > 0)
      {
        try (FileInputStream in = new FileInputStream(new File(propFile)))
        {
          props.load(in);
          retry = 0;
        }
        catch (Exception e)
        {
          if (retry == 1)
          {
            throw e;
          }
          retry--;
          Thread.currentThread().sleep(100);
        }
      }
      retry = 5;
      // The port key is found through the id entry; with no id entry, the key "" is removed
      // instead.
      props.remove(props.getProperty(launcherId, ""));
      props.remove(launcherId);
      while (retry > 0)
      {
        try (FileOutputStream out = new FileOutputStream(new File(propFile)))
        {
          props.save(out, null);
          retry = 0;
        }
        catch (Exception e)
        {
          if (retry == 1)
          {
            throw e;
          }
          retry--;
          Thread.currentThread().sleep(100);
        }
      }
    }
    catch (Throwable th) {}
    // Reached even when the ports file could not be updated.
    WebToGoServer.stop();
  }

  public void setId(String id)
  {
    launcherId = id;
    if (launcherId.equals("devlauncher"))
      logMsgs = true;
  }

  public String getId()
  {
    return launcherId;
  }

  public int getPort()
  {
    return Integer.valueOf(serverPort).intValue();
  }

  /**
   * Generate the temp html file used to invoke the program being run.
   * This method writes it's html out to the command server's root directory.
   */
  protected void generateRunnerHtml() throws Exception
  {
    File f = new File(serverRoot+File.separator);
    f.mkdirs();
    FileOutputStream fout;
    fout = new FileOutputStream(serverRoot + File.separator + "WebAppRunner.html");
    PrintWriter writer = new PrintWriter(fout);
    InetAddress ipAddr;
    // If the host isn't explicitly gotten from the config file, do our best guess at it below.
    if (serverHost == null)
      ipAddr = InetAddress.getLocalHost();
    else
      ipAddr = InetAddress.getByName(serverHost);
    // The numeric address, not the host name, goes into the links.
    String hostname = ipAddr.getHostAddress();
    // With no servlets, elementAt(0) below throws, and startListening turns that into an error
    // page.
    if (servlets.size() > 1)
    {
      // Generate an html page with links to the servlets
      writer.println("<html>");
      writer.println("<head>");
      writer.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + Res.getString(Res.LAUNCH_FILE_ENCODING) + "\">");
      writer.println("<title>" + Res.getString(Res.SERVLET_LAUNCHER) + "</title>");
      writer.println("</head>");
      writer.println("<body>");
      writer.println("<center>");
      writer.println("<h2>" + Res.getString(Res.SERVLET_LAUNCHER) + "</h2>");
      writer.println("<h3>" + Res.getString(Res.INSTRUCTIONS) + "</h3>");
      writer.println("<table border=1 width=\"100%\">");
      writer.println("<tbody>");
      writer.println("<tr><tr><th colSpan=2>" + Res.getString(Res.REG_SERVLET) + "</th></tr></tr>");
      Enumeration e = servlets.elements();
      while (e.hasMoreElements())
      {
        JupDevServlet servlet = (JupDevServlet)e.nextElement();
        // startUrl is overwritten for each servlet and ends up holding the last one's URL.
        startUrl = "http://" + hostname + ":" + serverPort + "/" + appContext + servlet.getVirtualPath();
        if (cmdLineArgs != null)
          startUrl += "?" + cmdLineArgs;
        writer.println("<tr>");
        writer.println("<td><a href=\"" + startUrl + "\">" + servlet.getName() + "</a></td>");
        writer.println("</tr>");
      }
      writer.println("</tbody>");
      writer.println("</table>");
      writer.println("</center>");
      writer.println("</body>");
    }
    else
    {
      // Assume we have exactly one element, just redirect them if any problem occurs
      JupDevServlet servlet = (JupDevServlet)servlets.elementAt(0);
      startUrl = "http://" + hostname + ":" + serverPort + "/" + appContext + servlet.getVirtualPath();
      if (cmdLineArgs != null)
        startUrl += "?" + cmdLineArgs;
      writer.println("<html>");
      writer.println("<head>");
      writer.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + Res.getString(Res.LAUNCH_FILE_ENCODING) + "\">");
      // This meta tag replaces the Windows separators of the url string ('\')
      // with forward slashes, the separator urls use.
      writer.println("<meta http-equiv=\"refresh\" content=\"1;URL='" + startUrl.replace('\\','/') + "'\">");
      writer.println("</head>");
      writer.println("<body><h2>" + Res.getString(Res.LOADING_SERVLET) + "</h2></body>");
    }
    writer.println("</html>");
    writer.flush();
    writer.close();
  }

  protected void showErrorPage(Exception e)
  {
    try
    {
      FileOutputStream fout = new FileOutputStream(serverRoot + File.separator + "WebAppRunner.html");
      PrintWriter writer = new PrintWriter(fout);
      writer.println("<html>");
      writer.println("<head><title>" + Res.getString(Res.WINDOW_TITLE) + "</title></head>");
      writer.println("<body>");
      writer.println("<center>");
      writer.println("<h2>" + Res.getString(Res.WINDOW_TITLE) + " - " + Res.getString(Res.EXCEPTION_OCCURRED) + "</h2>");
      if (e instanceof BindException)
      {
        if (portSearch)
          writer.println("<h3>" + Res.getString(Res.SERVER_PORT_UNAVAIL) + "</h3>");
        else
          writer.println("<h3>" + Res.getString(Res.SERVER_PORT) + " " + serverPort + " " + Res.getString(Res.IN_USE) + "</h3>");
        writer.println("</center>");
      }
      else
      {
        writer.println("<h3>" + e.getMessage() + "</h3>");
        writer.println("</center>");
        writer.println("<pre>");
        e.printStackTrace(writer); // print the stack trace elements to the HTML stream
        writer.println("</pre>");
      }
      writer.flush();
      writer.close();
      BrowserThread browserThread = new BrowserThread(browserLaunchCmd, serverRoot, 0);
      SwingUtilities.invokeLater(browserThread);
    }
    catch (Throwable th) {}
  }

  protected void killServer()
  {
    int oldPort = 0;
    try
    {
      int retry = 5;
      Properties props = new Properties();
      while (retry > 0)
      {
        try (FileInputStream in = new FileInputStream(new File(propFile)))
        {
          props.load(in);
          retry = 0;
        }
        catch (Exception e)
        {
          if (retry == 1)
          {
            throw e;
          }
          retry--;
          Thread.currentThread().sleep(100);
        }
      }
      // "0" means no server is recorded for this id, so nothing is probed.
      oldPort = new Integer(props.getProperty(launcherId, "0")).intValue();
      if (oldPort != 0)
      {
        // A successful bind shows the recorded port is free and nothing is sent; a BindException
        // means a server still holds it.
        ServerSocket ss = new ServerSocket(oldPort);
        ss.close();
      }
    }
    catch (BindException be)
    {
      // The running server waits for its shutdown notification on the port after its own
      String h = (serverHost == null) ? "localhost" : serverHost;
      try (Socket s = new Socket(h, oldPort+1))
      {
        PrintStream ps = new PrintStream(s.getOutputStream());
        DataInputStream cis = new DataInputStream(s.getInputStream());
        // The running server stops only when this line matches its own id; the reply is awaited,
        // and the 2-second pause gives it time to release its ports.
        ps.println(launcherId);
        cis.readLine();
        Thread.currentThread().sleep(2000);
      }
      catch (Exception e) { }
    }
    catch (Throwable th) { }
  }

  protected void configureServer()
  {
    WebToGoServer.setProperty("config_file", serverCfgFile);
    WebToGoServer.setProperty("debug", "2");
    WebToGoServer.setProperty("root_dir", serverRoot);
    WebToGoServer.setProperty("port", serverPort);
    WebToGoServer.setProperty("mode", "developer");
  }

  public void log(String msg)
  {
    if (logMsgs)
    {
      System.out.println(msg);
    }
  }

  /**
   * @deprecated
   */
  public static WebtogoWorkspace getWebtogoWorkspace(String u)
  {
    System.out.println("call to deprecated method: getWebtogoWorkspace(String userHome)");
    return null;
  }
  
  public static JDevWebtogoWorkspace getJDevWebtogoWorkspace(String u, String a)
  {
    try
    {
      // u must end with a separator, since "lib" is appended directly. Any failure returns null.
      String configFile = u+"lib"+File.separator+"webtogo.ora";
      JupProfile profile = new JupProfile(configFile);
      String xmlFile = u + "lib" + File.separator + profile.getProfileString("applications", "xmlfile", null);
      return new JDevWebtogoWorkspace(xmlFile, a);
    }
    catch (Throwable t)
    {
      return null;
    }
  }
}
