/*
 * Adds nothing to JspDebugger, so it writes the same runner page.
 */
package oracle.jdeveloper.debugger;

public class MimeServletDebugger extends JspDebugger implements Debugger{

}
