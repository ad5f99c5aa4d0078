package oracle.jpub;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;

/**
 * JPub's error log for its input streams: each entry is printed to System.err, as JPub's other
 * messages are.
 */
public class JpubErrorLog implements ErrorLog
{
  public void addEntry(JSError entry)
  {
    System.err.println(entry);
  }
}
