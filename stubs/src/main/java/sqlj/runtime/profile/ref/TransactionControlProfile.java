// Stand-in for the SQLJ runtime's (sqlj.*) TransactionControlProfile: the outermost layer, for
// transaction-control entries. The code here runs none, so every entry passes on.
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;

public class TransactionControlProfile extends CachedStatementProfile
{
  private final CachedStatementProfile m_wrapped;

  public TransactionControlProfile(CachedStatementProfile wrapped)
  {
    m_wrapped = wrapped;
  }

  public CachedStatement getCachedStatement(int ndx) throws SQLException
  {
    return m_wrapped.getCachedStatement(ndx);
  }

  public CachedStatement getCachedStatement(int ndx, BatchContext batch) throws SQLException
  {
    return m_wrapped.getCachedStatement(ndx, batch);
  }
}
