// Stand-in for the SQLJ runtime's (sqlj.*) AsciiStream: a stream value of that kind.
package sqlj.runtime;

import java.io.InputStream;

public class AsciiStream extends StreamWrapper
{
  public AsciiStream(InputStream in, int length)
  {
    super(in, length);
  }

  public AsciiStream(InputStream in)
  {
    super(in, -1);
  }
}
