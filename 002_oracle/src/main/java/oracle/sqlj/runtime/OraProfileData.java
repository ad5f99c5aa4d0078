package oracle.sqlj.runtime;

import java.io.Serializable;

import sqlj.runtime.profile.ProfileData;

/**
 * The customized form of a profile: the profile's own data, and for each of its entries the
 * Oracle entry info (SQL, type infos, column defines) worked out when it was customized.
 */
public class OraProfileData implements Serializable
{
  private ProfileData    m_profileData;
  private OraEntryInfo[] m_entries;

  static final long serialVersionUID = 1L;

  public OraProfileData(ProfileData profileData, OraEntryInfo[] entries)
  {
    m_profileData = profileData;
    m_entries     = entries;
  }

  public ProfileData getProfileData() { return m_profileData; }

  // the index is that of the profile entry, starting at 0
  public OraEntryInfo getEntryInfo(int ndx) { return m_entries[ndx]; }
}
