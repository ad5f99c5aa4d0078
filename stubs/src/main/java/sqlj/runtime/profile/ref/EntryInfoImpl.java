// Stand-in for the SQLJ runtime's (sqlj.*) EntryInfoImpl: a plain EntryInfo.
package sqlj.runtime.profile.ref;

import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.TypeInfo;

public class EntryInfoImpl implements EntryInfo
{
  private final String m_sql;
  private final int m_role, m_statementType, m_executeType, m_resultSetType, m_lineNumber;
  private final TypeInfo[] m_params, m_results;
  private final String m_resultSetName;

  /** descriptor: a driver-specific description of the entry; this stand-in keeps none. */
  public EntryInfoImpl(String sql, int role, int statementType, int executeType,
                       int resultSetType, Object descriptor, TypeInfo[] params,
                       TypeInfo[] results, int lineNumber, String resultSetName)
  {
    m_sql = sql;
    m_role = role;
    m_statementType = statementType;
    m_executeType = executeType;
    m_resultSetType = resultSetType;
    m_params = params.clone();
    m_results = results.clone();
    m_lineNumber = lineNumber;
    m_resultSetName = resultSetName;
  }

  public String getSQLString()          { return m_sql; }
  public int getRole()                  { return m_role; }
  public int getStatementType()         { return m_statementType; }
  public int getExecuteType()           { return m_executeType; }
  public int getResultSetType()         { return m_resultSetType; }
  public String getResultSetName()      { return m_resultSetName; }
  public int getParamCount()            { return m_params.length; }
  public TypeInfo getParamInfo(int ndx) { return m_params[ndx - 1]; }
  public int getResultSetCount()        { return m_results.length; }
  public TypeInfo getResultSetInfo(int ndx) { return m_results[ndx - 1]; }
  public int getLineNumber()            { return m_lineNumber; }
}
