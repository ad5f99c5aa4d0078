/*
 * Stand-in for the database's debug agent. start attaches it to the debugger listening at
 * host:port by connecting a socket, waiting at most timeout seconds; stop detaches it.
 */
package oracle.aurora.AuroraServices;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DebugAgent {
  private Socket socket;

  public synchronized void start(String host, int port, long timeout) throws IOException {
    stop();
    Socket s = new Socket();
    s.connect(new InetSocketAddress(host, port), (int) (timeout * 1000));
    socket = s;
  }

  public synchronized void stop() throws IOException {
    if (socket != null) {
      socket.close();
      socket = null;
    }
  }
}
