// Stand-in for the SQLJ runtime's (sqlj.*) UnicodeStream: a stream value of that kind.
package sqlj.runtime;

import java.io.InputStream;

public class UnicodeStream extends StreamWrapper
{
  public UnicodeStream(InputStream in, int length)
  {
    super(in, length);
  }

  public UnicodeStream(InputStream in)
  {
    super(in, -1);
  }
}
