// Stand-in for the SQLJ runtime's (sqlj.*) ProfileData: the entries of a profile.
package sqlj.runtime.profile;

import java.io.Serializable;

public class ProfileData implements Serializable
{
  private final Profile m_profile;
  private final EntryInfo[] m_entries;

  public ProfileData(Profile profile, EntryInfo[] entries)
  {
    m_profile = profile;
    m_entries = entries.clone();
  }

  public Profile getProfile()
  {
    return m_profile;
  }

  public int size()
  {
    return m_entries.length;
  }

  /** 0-based, as profile keys number their entries. */
  public EntryInfo getEntryInfo(int ndx)
  {
    return m_entries[ndx];
  }
}
