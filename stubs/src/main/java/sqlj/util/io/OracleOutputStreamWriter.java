// Stand-in for the SQLJ translator's (sqlj.*) OracleOutputStreamWriter: a writer of generated
// source in the given encoding, or the platform default when that is null.
package sqlj.util.io;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class OracleOutputStreamWriter extends OutputStreamWriter
{
  public OracleOutputStreamWriter(OutputStream out, String encoding)
    throws UnsupportedEncodingException
  {
    super(out, encoding != null ? encoding : Charset.defaultCharset().name());
  }
}
