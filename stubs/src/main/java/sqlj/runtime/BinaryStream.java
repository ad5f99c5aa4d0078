// Stand-in for the SQLJ runtime's (sqlj.*) BinaryStream: a stream value of that kind.
package sqlj.runtime;

import java.io.InputStream;

public class BinaryStream extends StreamWrapper
{
  public BinaryStream(InputStream in, int length)
  {
    super(in, length);
  }

  public BinaryStream(InputStream in)
  {
    super(in, -1);
  }
}
