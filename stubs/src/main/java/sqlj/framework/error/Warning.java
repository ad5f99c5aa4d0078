// Stand-in for the SQLJ translator framework's (sqlj.*) Warning: a warning message for an error log.
package sqlj.framework.error;

public class Warning extends JSError
{
  public Warning(String message)
  {
    super(message);
  }

  public boolean isWarning()
  {
    return true;
  }
}
