/*
 * Holds what was compiled from type maps for one type: the original TypeInfo, an Oracle type code
 * and a size, optionally with iterator entry info or a SQL type code and object type name. The two
 * wider constructors chain to the three-argument one, so fields a constructor does not set keep
 * their defaults: null name and iterator info, and a SQL type code of 0.
 */
package oracle.sqlj.runtime;

import java.io.Serializable;

import sqlj.runtime.profile.TypeInfo;

/***
 * Class to hold information compiled from type maps, specific to
* a particular type:
***/

public class OraTypeInfo implements Serializable
{
  static final long serialVersionUID = 5873113343825709132L;
  public OraTypeInfo(TypeInfo origType, int typeCode, int typeSize)
  {
    m_origType     = origType;
    m_typeCode     = typeCode;
    m_typeSize		 = typeSize;
  }

  public OraTypeInfo(TypeInfo origType, int typeCode, OraEntryInfo iteratorInfo)
  {
    this(origType, typeCode, NO_SIZE);
    m_iteratorInfo = iteratorInfo;
  }

  public OraTypeInfo(TypeInfo origType, int typeCode, int sqlTypeCode, String sqlObjectTypeName, int typeSize)
  {
    this(origType, typeCode, typeSize);
    m_sqlObjectTypeName = sqlObjectTypeName;
    m_sqlTypeCode = sqlTypeCode;
  }

  public TypeInfo getTypeInfo()
  { return m_origType; }

  public int getTypeSize()
  { return m_typeSize; }

  public OraEntryInfo getIteratorInfo()
  { return m_iteratorInfo; }

  public int getOracleType()
  { return m_typeCode; }

  public String getSQLObjectTypeName()
  { return m_sqlObjectTypeName; }

  public int getSQLType()
  { return m_sqlTypeCode; }
  
  /**
   * A size of 0 marks no known maximum; OraRTStatement then skips its sized define and register
   * calls.
   */
  public static final int NO_SIZE = 0;

  private int      m_typeCode;
  private TypeInfo m_origType;
  private int      m_typeSize;
  private OraEntryInfo m_iteratorInfo;
  private String   m_sqlObjectTypeName;
  private int      m_sqlTypeCode;
}
