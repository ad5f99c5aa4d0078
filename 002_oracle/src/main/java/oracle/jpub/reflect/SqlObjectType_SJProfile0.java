/*
 * Supplies a serialized SQLJ profile as an input stream built from a stored string's bytes.
 */
package oracle.jpub.reflect;

public class SqlObjectType_SJProfile0 implements sqlj.runtime.profile.SerializedProfile {
  private static final String m_profile = "";

  /**
   * Each call builds a new stream, so every caller reads from the start.
   */
  public java.io.InputStream getProfileAsStream() throws java.io.IOException {
    return new java.io.ByteArrayInputStream(m_profile.getBytes(""));
  }

}
