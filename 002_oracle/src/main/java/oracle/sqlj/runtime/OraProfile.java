package oracle.sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.CachedStatement;
import sqlj.runtime.profile.ref.JDBCProfile;

/**
 * <p>JDBC Profile for OracleSQLJ.  This class is a subclass of JDBCProfile
 * that is set up for OracleSQLJ usage.</p>
 */
public class OraProfile extends JDBCProfile
  implements OraConsts
{
  // private data members
  private OraProfileData           m_oraProfile;
  private OraTypeClosure[]         m_typeClosures;
  private boolean                  m_isNativeSQL;

  public OraProfile(Connection conn, OraProfileData oraProfile,
                     OraTypeClosure[] typeClosures, boolean isNativeSQL)
  {
    // oraProfile must not be null, since it is dereferenced before any field is set.
    super(conn, oraProfile.getProfileData());  // Get basic info

    m_oraProfile      = oraProfile;
    m_typeClosures    = typeClosures;
    m_isNativeSQL     = isNativeSQL;
  }

  protected String getSQLString(int entryNdx) throws SQLException
  {
    return m_oraProfile.getEntryInfo(entryNdx).getSQLString();
  }

  // Returns the type closure for the Oracle type of the passed type info,
  // falling back to the standard closure for unknown types.
  OraTypeClosure getTypeClosure(OraTypeInfo oti)
  {
    // Any type outside the array bounds, negative or at least the array length, uses the STANDARD
    // closure. For example, type 40 with a 31-entry array uses slot 0.
    int type = oti.getOracleType();
    // check whether the sql type conversions are supported
    if (type < 0 | type >= m_typeClosures.length)
      type = STANDARD;
    return m_typeClosures[type];
  }

  public CachedStatement getCachedStatement(int entryNdx)
      throws SQLException
  {
    OraEntryInfo eli = 
      m_oraProfile.getEntryInfo(entryNdx);
    EntryInfo ei = eli.getEntryInfo();
    int role = ei.getRole();

    switch (role)
    {
      // Iterator conversion entries get an OraIterConvertStatement directly, without the caching
      // wrapper or a new OraRTStatement.
      case EntryInfo.ITERATOR_CONVERSION:
        return new OraIterConvertStatement(this, eli);
      default:
        // A new OraRTStatement is created on every call and paired with the cached statement from
        // JDBCProfile.
        return new OraCachedStatement(newStatement(eli, role, entryNdx),
                                     super.getCachedStatement(entryNdx));
    }
  }

  public CachedStatement getCachedStatement(int entryNdx,
      BatchContext bc)
      throws SQLException
  {
    OraEntryInfo eli = m_oraProfile.getEntryInfo(entryNdx);
    EntryInfo ei = eli.getEntryInfo();
    int role = ei.getRole();

    switch (role)
    {
      case EntryInfo.ITERATOR_CONVERSION:
        return new OraIterConvertStatement(this, eli);
      default:
      {
        // if we are called to obtain the cached statement for a previous 
        // batch entry, we should use the same RTStatement from the previous
        // batch
        OraRTStatement os=null;
        CachedStatement scs=null;
        
        // Reusing the batch's OraRTStatement keeps every entry of one batch on the same statement.
        // Its wrapped statement is cast to CachedStatement, which fails with ClassCastException if
        // it is anything else.
        if((bc != null) && (bc instanceof OraRTStatement.OraBatchContext) && 
          ((os=((OraRTStatement.OraBatchContext)bc).getCachedStatement(this,entryNdx))!=null))
        {
          // the wrapped statement is already a cached statement
          scs=(CachedStatement)os.getWrappedRTStatement();
        }
        else
        {
          os=newStatement(eli, role, entryNdx);
          scs= super.getCachedStatement(entryNdx,bc);
        }
        // The profile and index are always passed so OraCachedStatement can repeat the same batch
        // lookup in getStatement.
        return new OraCachedStatement(os,scs,this,entryNdx);
      }
    }
  }

  /**
   * <p>Internal method for creating a new statement for the given
   * profile entry.</p>
   *
   * @param eli The OraEntryInfo object to be used to describe the profile entry.
   * @param role The role of the profile entry.
   * @param idx The index of the profile entry.
   */
  protected OraRTStatement newStatement(OraEntryInfo eli, int role,
                                        int idx)
      throws SQLException
  {
    // Statements created here never have a parent.
    return new OraRTStatement(null /* parent */,
                                 eli,
                                 this,
                                 m_isNativeSQL,
                                 idx);
  }

  // We need to be able to generate a result instance that contains
  // information from the entry info (i.e. the field decriptor info)
  //
  protected RTResultSet newResultSet(RTResultSet wrapped, OraEntryInfo eli)
    throws SQLException
  {
    // untyped selects keep the wrapped result set as it is
    if (eli != null && eli.getEntryInfo().getRole() != EntryInfo.UNTYPED_SELECT)
      return new OraRTResultSet(wrapped, eli, this);
    else
      return wrapped;
  }


  // This returns the Java class to use for the type info for the given
  // object.
  Class getTypeClass(TypeInfo ti)
  {
    // get the java class name
    Profile prof = getProfileData().getProfile();
    return prof.getJavaType(ti);
  }
}
