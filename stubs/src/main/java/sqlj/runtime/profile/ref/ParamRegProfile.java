// Stand-in for the SQLJ runtime's (sqlj.*) ParamRegProfile: registers the OUT and INOUT
// parameters of callable entries, by their SQL types, each time their statement is handed out.
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.TypeInfo;

public class ParamRegProfile extends UntypedSelectProfile
{
  public ParamRegProfile(CachedDynamicProfile wrapped)
  {
    super(wrapped);
  }

  public CachedStatement getCachedStatement(int ndx) throws SQLException
  {
    return register(wrapped.getCachedStatement(ndx), ndx);
  }

  public CachedStatement getCachedStatement(int ndx, BatchContext batch) throws SQLException
  {
    return register(wrapped.getCachedStatement(ndx, batch), ndx);
  }

  private CachedStatement register(CachedStatement cs, int ndx)
  {
    final EntryInfo e = getProfileData().getEntryInfo(ndx);
    if (e.getStatementType() != EntryInfo.CALLABLE_STATEMENT)
      return cs;
    return new CachedStatementWrapper(cs)
    {
      public RTStatement getStatement(ExecuteEventListener l) throws SQLException
      {
        return registered(super.getStatement(l));
      }

      public RTStatement getStatement(ExecuteEventListener l, BatchContext b) throws SQLException
      {
        return registered(super.getStatement(l, b));
      }

      private RTStatement registered(RTStatement s) throws SQLException
      {
        for (int i = 1; s != null && i <= e.getParamCount(); i++)
        {
          TypeInfo t = e.getParamInfo(i);
          if (t.getMode() != TypeInfo.IN)
            ((RTCallableStatement) s).registerOutParameter(i, t.getSQLType());
        }
        return s;
      }
    };
  }
}
