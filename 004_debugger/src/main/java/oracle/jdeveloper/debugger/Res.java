/*
 * Reads the strings of ResTable by index and fills in MessageFormat patterns. Each int constant is
 * a position in the array ResTable returns, so the constants and that array must stay in the same
 * order. The format methods show a null argument as "(null)".
 */
package oracle.jdeveloper.debugger;

import borland.jbcl.util.ArrayResourceBundle;

import java.util.ResourceBundle;

/**
 * Provides access to the resources of this package.
 */
class Res {

  static final String resourceName = ResTable.resourceName;

  static final ArrayResourceBundle bundle =
		(ArrayResourceBundle) ResourceBundle.getBundle("oracle.jdeveloper.debugger.ResTable");

  static final int WINDOW_TITLE = 0;
  static final int EXCEPTION_OCCURRED = 1;
  static final int SERVER_PORT = 2;
  static final int SERVER_PORT_UNAVAIL = 3;
  static final int IN_USE = 4;
  static final int SERVLET_LAUNCHER = 5;
  static final int INSTRUCTIONS = 6;
  static final int REG_SERVLET = 7;
  static final int LOADING_JSP = 8;
  static final int LOADING_SERVLET = 9;
  static final int LAUNCH_FILE_ENCODING = 10;

  private static final String nullString = "(null)";

  /**
   * Looks the string up by array position, so an index past the table's end fails.
   */
  static String getString(int resno) {
    return (String)bundle.getObject(resno);
  }

  /**
   * Replaces nulls in the caller's array, formats, then restores them by identity with the
   * placeholder, so the array is unchanged afterward.
   */
  static String format(int resno, Object[] args) {
    for (int i = 0; i < args.length; i++)
      if (args[i] == null) args[i] = nullString;
    String s = java.text.MessageFormat.format(getString(resno), args);
    for (int i = 0; i < args.length; i++)
      if (args[i] == nullString) args[i] = null;
    return s;
  }

  /**
   * These fixed-arity forms build a new array, so the caller's arguments are never touched.
   */
  public static String format(int resno, Object o0) {
    return java.text.MessageFormat.format(getString(resno),
      new Object[] {(o0 == null) ? nullString : o0});
  }

  public static String format(int resno, Object o0, Object o1) {
    return java.text.MessageFormat.format(getString(resno),
      new Object[] {(o0 == null) ? nullString : o0, (o1 == null) ? nullString : o1});
  }

  public static String format(int resno, Object o0, Object o1, Object o2) {
    return java.text.MessageFormat.format(getString(resno),
      new Object[] {(o0 == null) ? nullString : o0, (o1 == null) ? nullString : o1, (o2 == null) ? nullString : o2});
  }
}
