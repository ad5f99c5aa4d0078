/*
 * Stand-in for an application of the web server's XML application file: an <app> element
 * with its <servlet> elements, which are kept by virtual path.
 */
package oracle.lite.web.xml;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps an app's six attributes in ATTRIBUTES order and its servlets by virtual path, where a
 * servlet with an equal path replaces the earlier one. It turns an <app> element into an app and
 * back, and toElement skips null attributes.
 */
public class JupDevApp {
  private static final String[] ATTRIBUTES =
      { "name", "virtualPath", "physicalPath", "defaultPage", "icon", "description" };

  private final String[] values;
  private final Hashtable servlets = new Hashtable();

  public JupDevApp(String name, String virtualPath, String physicalPath, String defaultPage,
                   String icon, String description) {
    values = new String[] { name, virtualPath, physicalPath, defaultPage, icon, description };
  }

  public String getName() {
    return values[0];
  }

  /** The servlets keyed by virtual path. */
  public Hashtable getServlets() {
    return servlets;
  }

  public void addServlet(JupDevServlet servlet) {
    servlets.put(servlet.getVirtualPath(), servlet);
  }

  public static JupDevApp fromElement(Element e) {
    String[] v = new String[ATTRIBUTES.length];
    for (int i = 0; i < v.length; i++)
      v[i] = e.getAttribute(ATTRIBUTES[i]);
    JupDevApp app = new JupDevApp(v[0], v[1], v[2], v[3], v[4], v[5]);
    NodeList list = e.getElementsByTagName("servlet");
    for (int i = 0; i < list.getLength(); i++) {
      Element s = (Element) list.item(i);
      app.addServlet(new JupDevServlet(s.getAttribute("name"), s.getAttribute("virtualPath")));
    }
    return app;
  }

  public Element toElement(Document doc) {
    Element e = doc.createElement("app");
    for (int i = 0; i < values.length; i++)
      if (values[i] != null)
        e.setAttribute(ATTRIBUTES[i], values[i]);
    for (Object o : servlets.values()) {
      JupDevServlet servlet = (JupDevServlet) o;
      Element s = doc.createElement("servlet");
      s.setAttribute("name", servlet.getName());
      s.setAttribute("virtualPath", servlet.getVirtualPath());
      e.appendChild(s);
    }
    return e;
  }
}
