/*
 * Stand-in for the server that delivers alerts: a small HTTP receiver on this machine. It prints
 * each notifyRequest form field that it receives, decoded, and answers 200 to every request.
 * Start: AlertReceiver [port], default 8088 (the OracleMobileAlertServer row of the repository
 * script points at http://localhost:8088/alert).
 */
package oracle.mobile.tools.alert.receiver;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AlertReceiver
{
  static final byte[] ANSWER = "<Response status=\"200\">received</Response>".getBytes();

  private final HttpServer server;

  /** Starts the receiver on the port (0: a free one), printing what it receives on out. */
  public AlertReceiver(int port, PrintStream out) throws IOException
  {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> answer(exchange, out));
    server.start();
  }

  public int getPort()
  {
    return server.getAddress().getPort();
  }

  public void stop()
  {
    server.stop(0);
  }

  private static void answer(HttpExchange exchange, PrintStream out) throws IOException
  {
    // the sender encodes the form with the platform's charset
    String form = new String(exchange.getRequestBody().readAllBytes(), Charset.defaultCharset());
    for (String field : form.trim().split("&"))
      if (field.startsWith("notifyRequest="))
        out.println("notifyRequest received:\n"
                    + URLDecoder.decode(field.substring(14).trim(), Charset.defaultCharset()));
    exchange.sendResponseHeaders(200, ANSWER.length);
    try (OutputStream body = exchange.getResponseBody())
    {
      body.write(ANSWER);
    }
  }

  public static void main(String[] args) throws IOException
  {
    AlertReceiver r = new AlertReceiver(args.length > 0 ? Integer.parseInt(args[0]) : 8088, System.out);
    System.out.println("Alert receiver on http://localhost:" + r.getPort() + "/");
  }
}
