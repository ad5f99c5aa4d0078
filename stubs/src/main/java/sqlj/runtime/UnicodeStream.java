// Stand-in for the SQLJ runtime's (sqlj.*) UnicodeStream: a stream value with the length to send.
package sqlj.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

public class UnicodeStream extends FilterInputStream
{
  private final int m_length;

  public UnicodeStream(InputStream in, int length)
  {
    super(in);
    m_length = length;
  }

  public int getLength()
  {
    return m_length;
  }
}
