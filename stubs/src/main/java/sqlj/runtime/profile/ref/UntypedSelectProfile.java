// Stand-in for the SQLJ runtime's (sqlj.*) UntypedSelectProfile: the layer for entries whose
// query result is handed out as a plain result set. Over JDBC those need nothing more, so every
// entry passes on to the wrapped profile.
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ProfileData;

public class UntypedSelectProfile extends CachedDynamicProfile
{
  protected final CachedDynamicProfile wrapped;

  public UntypedSelectProfile(CachedDynamicProfile wrapped)
  {
    this.wrapped = wrapped;
  }

  public ProfileData getProfileData()      { return wrapped.getProfileData(); }

  public CachedStatement getCachedStatement(int ndx) throws SQLException
  {
    return wrapped.getCachedStatement(ndx);
  }

  public CachedStatement getCachedStatement(int ndx, BatchContext batch) throws SQLException
  {
    return wrapped.getCachedStatement(ndx, batch);
  }
}
