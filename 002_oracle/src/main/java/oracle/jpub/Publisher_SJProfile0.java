/*
 * Serves the stored SQLJ profile as bytes; each getProfileAsStream call wraps the string's encoded
 * bytes in a new in-memory stream.
 */
package oracle.jpub;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import sqlj.runtime.profile.SerializedProfile;

public class Publisher_SJProfile0 implements SerializedProfile
{
  private static final String m_profile = "";

  public InputStream getProfileAsStream() throws IOException
  {
    return new ByteArrayInputStream(m_profile.getBytes(""));
  }
}
