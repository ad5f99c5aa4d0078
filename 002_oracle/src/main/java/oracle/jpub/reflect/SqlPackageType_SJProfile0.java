/*
 * Hands the SQLJ runtime a stored profile as a byte stream built from the class's string constant.
 */
package oracle.jpub.reflect;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import sqlj.runtime.profile.SerializedProfile;

public class SqlPackageType_SJProfile0 implements SerializedProfile
{

  static final private String m_profile = "";
      
  /**
   * Each call wraps the bytes in a fresh stream, so every caller reads from the start.
   */
  public InputStream getProfileAsStream() throws IOException
  {
    return new ByteArrayInputStream(m_profile.getBytes("")); 
  }
  
}
