/*
 * Stand-in for the vendor's embedded web server. It serves the files of the root_dir property
 * on the port property over HTTP with the JDK's HttpServer; it runs no servlets or JSP pages.
 */
package oracle.lite.web.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class WebToGoServer {
  private static final Properties properties = new Properties();
  private static HttpServer server;

  public static void setProperty(String key, String value) {
    properties.setProperty(key, value);
  }

  /** Starts serving; a BindException tells that the port is taken. */
  public static synchronized void start() throws IOException {
    stop();
    Path root = Paths.get(properties.getProperty("root_dir", ".")).toAbsolutePath().normalize();
    int port = Integer.parseInt(properties.getProperty("port"));
    HttpServer s = HttpServer.create(new InetSocketAddress(port), 0);
    s.createContext("/", exchange -> serve(root, exchange));
    s.start();
    server = s;
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private static void serve(Path root, HttpExchange exchange) throws IOException {
    Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
    if (!file.startsWith(root) || !Files.isRegularFile(file)) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
    exchange.getResponseHeaders().set("Content-Type", type == null ? "text/html" : type);
    byte[] body = Files.readAllBytes(file);
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
