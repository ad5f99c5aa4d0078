/*
 * Stand-in for the web server's workspace type; the launcher only names it.
 */
package oracle.lite.web.util;

public class WebtogoWorkspace {
}
