// Stand-in for the SQLJ translator framework's (sqlj.*) ErrorLogWithLineNum: stamps each entry
// with the current line number and passes it on.
package sqlj.framework.error;

public class ErrorLogWithLineNum implements ErrorLog
{
  private final ErrorLog m_log;
  private int m_lineNum;

  public ErrorLogWithLineNum(ErrorLog log)
  {
    m_log = log;
  }

  public void setLineNum(int lineNum)
  {
    m_lineNum = lineNum;
  }

  public void addEntry(JSError entry)
  {
    entry.setLineNumber(m_lineNum);
    m_log.addEntry(entry);
  }
}
