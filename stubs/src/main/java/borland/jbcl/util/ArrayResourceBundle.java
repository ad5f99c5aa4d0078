/*
 * Stand-in for the UI library's ArrayResourceBundle: a ResourceBundle whose entries are an
 * array read by index. As a plain ResourceBundle its keys are the indexes as strings.
 */
package borland.jbcl.util;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class ArrayResourceBundle extends ResourceBundle {
  private Object[] contents;

  protected abstract Object[] getContents();

  private synchronized Object[] contents() {
    if (contents == null)
      contents = getContents();
    return contents;
  }

  public final Object getObject(int index) {
    return contents()[index];
  }

  protected Object handleGetObject(String key) {
    try {
      return getObject(Integer.parseInt(key));
    } catch (RuntimeException e) {
      return null;
    }
  }

  public Enumeration<String> getKeys() {
    Vector<String> keys = new Vector<>();
    for (int i = 0; i < contents().length; i++)
      keys.add(Integer.toString(i));
    return keys.elements();
  }
}
