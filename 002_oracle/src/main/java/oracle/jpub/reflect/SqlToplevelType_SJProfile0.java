/*
 * Supplies a SQLJ serialized profile by exposing a stored string constant's bytes as an in-memory
 * input stream.
 */
package oracle.jpub.reflect;

public class SqlToplevelType_SJProfile0 implements sqlj.runtime.profile.SerializedProfile
{
  public java.io.InputStream getProfileAsStream()
    throws java.io.IOException
  {
    // Each call builds a new stream, so every caller reads from the start.
    return new java.io.ByteArrayInputStream(
      m_profile.getBytes( "" ) );
  } 
  

  private final static String m_profile =""; 

}
