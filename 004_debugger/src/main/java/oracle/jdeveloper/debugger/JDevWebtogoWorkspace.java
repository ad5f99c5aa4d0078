/*
 * Edits a Webtogo workspace through one application held in jda. The constructors open the
 * workspace and reuse the named application, or create and register it. Servlet changes go to that
 * application and are only written out by save.
 */
package oracle.jdeveloper.debugger;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.lite.web.JupDevWorkspace;
import oracle.lite.web.xml.JupDevApp;
import oracle.lite.web.xml.JupDevServlet;
import oracle.xml.parser.v2.XMLParseException;

/**
 *  Helper class for generating Webtogo XML configuration files
 */
public class JDevWebtogoWorkspace {
  private JupDevWorkspace jdw;
  
  private JupDevApp jda;
  
  public JDevWebtogoWorkspace() throws XMLParseException {
    this(null);
  }

  public JDevWebtogoWorkspace(String workspace) throws XMLParseException {
    this(workspace, null);
  }

  public JDevWebtogoWorkspace(String workspace, String application)
      throws XMLParseException {
    // A null application gives app servletRunner served at /servlets. Otherwise the name doubles
    // as the path, so "shop" gives "/shop".
    String appName = application;
    String appPath;
    if (appName == null) {
      appName = "servletRunner";
      appPath = "servlets";
    } else {
      appPath = appName;
    }
    jdw = new JupDevWorkspace(workspace);
    jda = jdw.getApp(appName);
    // A new application is added at once, so an existing one keeps its settings and servlets.
    if (jda == null) {
        jda = new JupDevApp(appName, "/" + appPath, "/" + appPath, "index.html",
                            "/images/defaultIcon.gif", appName);
      jdw.addApp(jda);
    }
  }

  /**
   * Enumerates the values of the application's servlet table.
   */
  public Enumeration getServlets() {
    return jda.getServlets().elements();
  }

  public void addServlet(String servletClass, String servletPath) {
    JupDevServlet servlet = new JupDevServlet(servletClass, servletPath);
    jda.addServlet(servlet);
  }

  public void removeServlet(String servletPath) {
    if (servletPath == null) {
      return;
    }
    Hashtable ht = jda.getServlets();
    Enumeration e = ht.elements();
    while (e.hasMoreElements()) {
      JupDevServlet servlet = (JupDevServlet)e.nextElement();
      if (servletPath.equals(servlet.getVirtualPath())) {
        ht.remove(servletPath);
      }
    }
  }

  public void save() {
    // The application is added again before saving, so the workspace holds it at write time.
    jdw.addApp(jda);
    jdw.save();
  }
}
