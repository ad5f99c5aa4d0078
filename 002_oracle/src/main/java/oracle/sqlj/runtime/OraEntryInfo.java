package oracle.sqlj.runtime;

import java.io.Serializable;

import sqlj.runtime.profile.EntryInfo;

/**
 * This class, and its subclasses, are for storing entry info:
 * the purpose of this wrapping is to allow a high-level OraProfile class
 * to be written based on JDBC to talk to the OracleConnection.
 */
public class OraEntryInfo implements Serializable
{
  public static final int
    DML_RETURNING = 7260;
  private EntryInfo   m_origEntry;
  private OraTypeInfo[] m_results,
                         m_params;
  private String      m_sqlString;
  private int[]       m_columnDefines;
  private String[]    m_columnDefineNames;
  private boolean     m_isBatchable;

  static final long serialVersionUID = -4444536083237381766L;

  public OraEntryInfo(EntryInfo orig, String sqlString,
      OraTypeInfo[] results, OraTypeInfo[] params,
      int[] colDefines, String[] colDefineNames, boolean isBatchable)
  {
    // results and params must not be null. They are copied shallowly, so the caller's arrays can
    // change afterwards, but the OraTypeInfo objects are shared. colDefines and colDefineNames are
    // kept as passed.
    m_origEntry         = orig;

    // we make copies to defend against these structures
    // being modified
    m_results           = new OraTypeInfo[results.length];
    System.arraycopy(results, 0, m_results, 0, results.length);

    m_params            = new OraTypeInfo[params.length];
    System.arraycopy(params, 0, m_params, 0, params.length);

    m_sqlString         = sqlString;
    m_columnDefines     = colDefines;
    m_columnDefineNames = colDefineNames;
    m_isBatchable       = isBatchable;
  }

  public EntryInfo getEntryInfo()  { return m_origEntry; }

  /**
   * The indexes are 1-based: ndx 1 reads element 0, and ndx 0 throws
   * ArrayIndexOutOfBoundsException.
   */
  public OraTypeInfo getResultSetInfo(int ndx) { return m_results[ndx-1]; }
  public OraTypeInfo getParamInfo(int ndx)     { return m_params[ndx-1]; }
  public int[] getColumnDefines()         { return m_columnDefines; }
  public String[] getColumnDefineNames()  { return m_columnDefineNames; }

  public boolean isBatchable() {return m_isBatchable;};

  // This gets the SQL string to use: if the string was set directly,
  // that value is used.  Otherwise, the SQL string of the EntryInfo
  // is used.
  public String getSQLString()
  {
    // A null m_sqlString falls back to the wrapped EntryInfo's SQL.
    return (m_sqlString == null) 
        ?  getEntryInfo().getSQLString() 
        :  m_sqlString;
  } 
}
