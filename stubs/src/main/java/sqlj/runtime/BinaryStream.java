// Stand-in for the SQLJ runtime's (sqlj.*) BinaryStream: a stream value with the length to send.
package sqlj.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

public class BinaryStream extends FilterInputStream
{
  private final int m_length;

  public BinaryStream(InputStream in, int length)
  {
    super(in);
    m_length = length;
  }

  public int getLength()
  {
    return m_length;
  }
}
