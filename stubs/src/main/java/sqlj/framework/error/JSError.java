// Stand-in for the SQLJ translator framework's (sqlj.*) JSError: an error message for an error
// log, with the source line it is about (0 when none).
package sqlj.framework.error;

public class JSError
{
  private final String m_message;
  private int m_lineNumber;

  public JSError(String message)
  {
    m_message = message;
  }

  public String getMessage()
  {
    return m_message;
  }

  public int getLineNumber()
  {
    return m_lineNumber;
  }

  public void setLineNumber(int lineNumber)
  {
    m_lineNumber = lineNumber;
  }

  public boolean isWarning()
  {
    return false;
  }

  public String toString()
  {
    return (isWarning() ? "Warning: " : "Error: ")
      + (m_lineNumber > 0 ? "line " + m_lineNumber + ": " : "") + m_message;
  }
}
