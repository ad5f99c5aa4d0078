package oracle.jdeveloper.debugger;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class ServletMain 
{
  // The thread running the web server
  private WebServerThread wst;

  public static void main(String args[])
  {
    // This call intiializes the ServletMain mechanism
    new ServletMain(args);
  }

  public ServletMain(ServletDebugger dbg)
  {
    // This call intiializes the ServletMain mechanism
    wst = new WebServerThread(dbg);
    doServletMain();
  }

  public ServletMain(String[] args)
  {
    // This call intiializes the ServletMain mechanism
    wst = new WebServerThread(args);
    doServletMain();
  }
  
  private void doServletMain()
  {
    try
    {
      wst.start();
      // getPort reads serverPort, which the server thread changes once determinePort finds free
      // ports; the pause lets that happen before port+1 is bound below.
      Thread.currentThread().sleep(4000);
      waitForShutdownNotification();
      wst.shutDown();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The VM exits whether or not shutdown succeeded.
    System.exit(0);
  }

  /**
   * Waits on the port after the server port until a connection sends this launcher's id.
   */
  private void waitForShutdownNotification() throws IOException
  {
    boolean wait = true;
    int port = wst.getPort()+1;
    String id = wst.getLauncherId();
    ServerSocket ss = new ServerSocket(port);
    try
    {
      while (wait)
      {
        Socket s = ss.accept();
        DataInputStream dis = new DataInputStream(s.getInputStream());
        String svr = dis.readLine();
        // A line with another id, or none, is ignored and its connection closed; waiting continues.
        if (id.equals(svr))
        {
          wait = false;
        }
        s.close();
      }
      ss.close();
    }
    catch (IOException e)
    { }
  }
}
