// Stand-in for the SQLJ runtime's (sqlj.*) TypeInfoImpl: a plain TypeInfo.
package sqlj.runtime.profile.ref;

import sqlj.runtime.profile.TypeInfo;

public class TypeInfoImpl implements TypeInfo
{
  private final String m_javaTypeName;
  private final int m_sqlType;
  private final String m_name;
  private final int m_mode;
  private final int m_markerIndex;

  public TypeInfoImpl(String javaTypeName, int sqlType, String name, int mode, int markerIndex)
  {
    m_javaTypeName = javaTypeName;
    m_sqlType = sqlType;
    m_name = name;
    m_mode = mode;
    m_markerIndex = markerIndex;
  }

  public String getJavaTypeName() { return m_javaTypeName; }
  public int getSQLType()         { return m_sqlType; }
  public String getName()         { return m_name; }
  public int getMode()            { return m_mode; }
  public int getMarkerIndex()     { return m_markerIndex; }
}
