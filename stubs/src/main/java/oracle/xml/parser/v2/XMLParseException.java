/*
 * Stand-in for the XML parser's parse error: the web server's XML application file could not
 * be read.
 */
package oracle.xml.parser.v2;

public class XMLParseException extends Exception {
  public XMLParseException(String message, Throwable cause) {
    super(message, cause);
  }
}
