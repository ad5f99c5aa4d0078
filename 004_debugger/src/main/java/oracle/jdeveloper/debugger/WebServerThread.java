package oracle.jdeveloper.debugger;

class WebServerThread extends Thread
{
  private ServletDebugger dbg;

  public WebServerThread(ServletDebugger d)
  {
    dbg = d;
  }

  /**
   * args are the target page or servlet class, root dir, config dir, install dir, app context and,
   * optionally, URL arguments, which are used only when exactly six are given.
   */
  public WebServerThread(String[] args)
  {
    String debuggerName;
    if (args[0].endsWith(".jsp")  || args[0].endsWith(".htm") || 
        args[0].endsWith(".html") || args[0].endsWith(".xsql"))
      debuggerName = "oracle.jdeveloper.debugger.JspDebugger";
    else
      debuggerName = "oracle.jdeveloper.debugger.ServletDebugger";
    try
    {
      // JspDebugger is loaded by name and must extend ServletDebugger for the cast to succeed.
      Class c = Class.forName(debuggerName);
      dbg = (ServletDebugger)c.newInstance();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    // The user name becomes the launcher id, so entries of different users in the ports file stay
    // apart.
    dbg.setId(System.getProperty("user.name", "default"));
    dbg.setRootDir(args[1]);
    // setCfgDir and setAppContext must come before addServlet, which reads the XML file name and
    // context they set.
    dbg.setCfgDir(args[2]);
    dbg.setInstallDir(args[3]);
    dbg.setAppContext(args[4]);
    if (args[0].endsWith(".jsp")  || args[0].endsWith(".htm") ||
        args[0].endsWith(".html") || args[0].endsWith(".xsql"))
    {
      // Actually, we assume that if we get here, then this is a JspDebugger.
      // It's just another version of a ServletDebugger that cares about starting in a specific jsp page.
      dbg.setStartURL(args[0]);
    }
    else
    {
      // Again, we assume that if we get here, then this is a ServletDebugger.
      // The servlet is registered under the path '/_servlet_'.
      dbg.addServlet("/_servlet_", args[0]);
    }
    if (args.length == 6)
    {
      dbg.setURLArguments(args[5]);
    }
  }

  public String getLauncherId()
  {
    return dbg.getId();
  }

  public int getPort()
  {
    return dbg.getPort();
  }

  public void run()
  {
    dbg.startListening();
  }

  public void shutDown()
  {
    dbg.stopListening();
  }

  public void log(String msg)
  {
    dbg.log(msg);
  }
}
