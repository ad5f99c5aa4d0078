// Stand-in for the SQLJ runtime's (sqlj.*) StreamWrapper: a stream value with the length to send
// (-1 when unknown, as for streams that were read).
package sqlj.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

public class StreamWrapper extends FilterInputStream
{
  private final int m_length;

  public StreamWrapper(InputStream in, int length)
  {
    super(in);
    m_length = length;
  }

  public int getLength()
  {
    return m_length;
  }
}
