// Stand-in for the SQLJ runtime's (sqlj.*) SQLOperationImplProfileBased: the SQL operation of a
// profile entry, for the SQL checker.
package sqlj.runtime.profile.util;

import sqlj.framework.ClassResolver;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.error.ErrorLog;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;

public class SQLOperationImplProfileBased implements SQLOperation
{
  private final EntryInfo m_entry;

  /** The log, profile, resolver and flag serve the translator's own checks, not made here. */
  public SQLOperationImplProfileBased(ErrorLog log, EntryInfo entry, Profile profile,
                                      ClassResolver resolver, boolean flag)
  {
    m_entry = entry;
  }

  public String getSQLString()
  {
    return m_entry.getSQLString();
  }
}
