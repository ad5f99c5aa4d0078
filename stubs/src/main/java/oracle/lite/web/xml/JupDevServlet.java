/*
 * Stand-in for a servlet entry of the web server's XML application file: the servlet's name
 * (its class) and the virtual path it is mapped to.
 */
package oracle.lite.web.xml;

public class JupDevServlet {
  private final String name;
  private final String virtualPath;

  public JupDevServlet(String name, String virtualPath) {
    this.name = name;
    this.virtualPath = virtualPath;
  }

  public String getName() {
    return name;
  }

  public String getVirtualPath() {
    return virtualPath;
  }
}
