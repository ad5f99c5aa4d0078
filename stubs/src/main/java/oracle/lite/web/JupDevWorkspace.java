/*
 * Stand-in for the web server's XML application file: a <workspace> element holding its
 * <app> elements, read, added to and saved with the JDK's DOM.
 */
package oracle.lite.web;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.lite.web.xml.JupDevApp;
import oracle.xml.parser.v2.XMLParseException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JupDevWorkspace {
  private final File file;
  private final Map<String, JupDevApp> apps = new LinkedHashMap<>();

  /** Reads the file's apps; a file that does not exist yet is an empty workspace. */
  public JupDevWorkspace(String fileName) throws XMLParseException {
    file = new File(fileName);
    if (!file.exists())
      return;
    try {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
      NodeList list = doc.getDocumentElement().getElementsByTagName("app");
      for (int i = 0; i < list.getLength(); i++)
        addApp(JupDevApp.fromElement((Element) list.item(i)));
    } catch (Exception e) {
      throw new XMLParseException(fileName + ": " + e.getMessage(), e);
    }
  }

  public JupDevApp getApp(String name) {
    return apps.get(name);
  }

  /** Adds the app, or replaces the one of the same name. */
  public void addApp(JupDevApp app) {
    apps.put(app.getName(), app);
  }

  public void save() {
    try {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = doc.createElement("workspace");
      doc.appendChild(root);
      for (JupDevApp app : apps.values())
        root.appendChild(app.toElement(doc));
      Transformer out = TransformerFactory.newInstance().newTransformer();
      out.setOutputProperty(OutputKeys.INDENT, "yes");
      out.transform(new DOMSource(doc), new StreamResult(file));
    } catch (Exception e) {
      throw new IllegalStateException("Cannot save " + file, e);
    }
  }
}
