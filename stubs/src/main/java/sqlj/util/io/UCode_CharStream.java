// Stand-in for the SQLJ translator's (sqlj.*) UCode_CharStream: the character input of a
// generated parser, read from a byte stream in an encoding or from a reader. An unknown encoding
// is reported to the error log and the platform default is used.
package sqlj.util.io;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;

public class UCode_CharStream
{
  protected final Reader input;

  public UCode_CharStream(InputStream in, String encoding, ErrorLog log)
  {
    Reader r = null;
    if (encoding != null)
    {
      try
      {
        r = new InputStreamReader(in, encoding);
      }
      catch (UnsupportedEncodingException e)
      {
        log.addEntry(new JSError("unsupported encoding: " + encoding));
      }
    }
    input = (r != null) ? r : new InputStreamReader(in);
  }

  public UCode_CharStream(Reader in, ErrorLog log)
  {
    input = in;
  }
}
