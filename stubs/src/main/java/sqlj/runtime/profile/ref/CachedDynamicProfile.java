// Stand-in for the SQLJ runtime's (sqlj.*) CachedDynamicProfile: a cached-statement profile whose
// statements are prepared at run time from its entries.
package sqlj.runtime.profile.ref;

import sqlj.runtime.profile.ProfileData;

public abstract class CachedDynamicProfile extends CachedStatementProfile
{
  public abstract ProfileData getProfileData();
}
