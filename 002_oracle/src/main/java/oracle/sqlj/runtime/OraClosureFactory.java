package oracle.sqlj.runtime;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * <p>This class creates and stores type closures for the different JDBC
 * driver versions and makes them available to OraProfile instances.</p>
 */
class OraClosureFactory implements OraConsts
{

  /**
   * Single shared instance. Each version array is built on first request and then kept. Every
   * caller gets that same array instance, so callers must not write into it.
   */
  static public final OraClosureFactory
    FACTORY = new OraClosureFactory();

  private OraTypeClosure[] m_v81closures,
                           m_v7closures,
                           m_v80closures,
                           m_defaultClosures;

  /**
   * <p>Returns the closures to use for the passed dbData.  This is based on
   * the version number of the driver.</p>
   */
  public OraTypeClosure[] getTypeClosures(DatabaseMetaData dbData)
      throws SQLException
  {
    int majVer = dbData.getDriverMajorVersion(),
        minVer = dbData.getDriverMinorVersion();
    OraTypeClosure[] cls;

    // Driver 8.1 or any major version above 8 gets the 8.1 closures, 8.0 gets the 8.0 closures and
    // 7.x gets the 7 closures. Anything below 7 gets only the defaults.
    if ((majVer > 8) || ((majVer == 8) && (minVer >= 1)))
    {
      /* JDBC 8.1 or newer */
      cls = get81Closures();
    }
    else if (majVer == 8)
    {
      /* JDBC 8.0.x */
      cls = get80Closures();
    }
    else if (majVer == 7)
    {
      /* JDBC 7.x */
      cls = get7Closures();
    }
    else
    {
      /* something else */
      cls = getDefaultClosures();
    }

    return cls;
  }

  /* get the closures for JDBC 8.1.x */
  private OraTypeClosure[] get81Closures()
  {
    if (m_v81closures == null)
    {
      // The defaults are copied first because that array is cached and shared. Filling it in place
      // would change the defaults for every driver version.
      boolean isJDBC20 = false;

      /* start with the defaults */
      m_v81closures = copy(getDefaultClosures());
      /* and add the standard associations */
      addStandardTypes(m_v81closures);
      /* I8 generics */
      m_v81closures[OS_REF]    = new OraBasicClosure("oracle.sql.REF");
      m_v81closures[OS_STRUCT] = new OraBasicClosure("oracle.sql.STRUCT");
      m_v81closures[OS_ARRAY]  = new OraBasicClosure("oracle.sql.ARRAY");
      /* I8 specifics */
      m_v81closures[OS_ROWID]  = new OraBasicClosure("oracle.sql.ROWID");
      m_v81closures[OS_NUMBER] = new OraBasicClosure("oracle.sql.NUMBER");
      m_v81closures[OS_DATE]   = new OraBasicClosure("oracle.sql.DATE");
      m_v81closures[OS_CHAR]   = new OraBasicClosure("oracle.sql.CHAR");
      m_v81closures[OS_RAW]    = new OraBasicClosure("oracle.sql.RAW");
      m_v81closures[CUSTOM_DATUM] = new OraCustomDatumClosure();
      /* OS-style oracle.sql.BFILE/BLOB/CLOB */
      m_v81closures[OS_BFILE]  = new OraBasicClosure("oracle.sql.BFILE");
      m_v81closures[OS_BLOB]   = new OraBasicClosure("oracle.sql.BLOB");
      m_v81closures[OS_CLOB]   = new OraBasicClosure("oracle.sql.CLOB");
      
      try
      {
        // The presence of java.sql.Struct is used as the test for JDBC 2.0 classes. If it is
        // absent, the JAVA2 slots keep DEFAULT_CLOSURE.
        Class.forName("java.sql.Struct");
        isJDBC20 = true;
      }
      catch (ClassNotFoundException cnfe) {}

      // The JAVA2 slots reuse the very same closure objects as the matching OS slots, so both
      // indexes behave identically.
      if (isJDBC20)
      {
        /* JAVA2 interfaces for I8 generics */
        m_v81closures[JAVA2_REF]     = m_v81closures[OS_REF];
        m_v81closures[JAVA2_STRUCT]  = m_v81closures[OS_STRUCT];
        m_v81closures[JAVA2_ARRAY]   = m_v81closures[OS_ARRAY];
        /* JAVA2 oracle.sql.BLOB/CLOB */
        m_v81closures[JAVA2_BLOB] = m_v81closures[OS_BLOB];
        m_v81closures[JAVA2_CLOB] = m_v81closures[OS_CLOB];
        m_v81closures[JAVA2_SQLDATA] = new OraSQLDataClosure();
      }
    }
    
    return m_v81closures;
  }

  /* get the closures for JDBC 8.0.x */
  private OraTypeClosure[] get80Closures()
  {
    // The 8.0 array is built from the 7.x array, so it also carries the standard types and the 7.x
    // ROWID entry.
    if (m_v80closures == null)
    {
      /* start with the 7.x versions */
      m_v80closures = copy(get7Closures());
      /* and add 8.0.x specifics */
      m_v80closures[ORACLE_BLOB] =
        new OraBasicClosure("oracle.jdbc.driver.OracleBlob",
                            "BLOB", "Blob");
      m_v80closures[ORACLE_CLOB] =
        new OraBasicClosure("oracle.jdbc.driver.OracleClob",
                            "CLOB", "Clob");
      m_v80closures[ORACLE_BFILE] =
        new OraBasicClosure("oracle.jdbc.driver.OracleBfile",
                            "BFILE", "Bfile");
    }
    
    return m_v80closures;
  }

  /* get the closures for JDBC 7.x */
  private OraTypeClosure[] get7Closures()
  {
    if (m_v7closures == null)
    {
      /* start with the defaults */
      m_v7closures = copy(getDefaultClosures());
      /* and add the standard associations */
      addStandardTypes(m_v7closures);
      /* 7.x specifics */
      m_v7closures[ORACLE_ROWID] =
          new OraBasicClosure("oracle.jdbc.driver.OracleRowid",
                              "ROWID", "Rowid");
    }

    return m_v7closures;
  }

  /* get the closures for "unknown" stuff */
  private OraTypeClosure[] getDefaultClosures()
  {
    // Every slot starts as DEFAULT_CLOSURE, so no index below NUM_TYPES is ever null in any of the
    // arrays.
    if (m_defaultClosures == null)
    {
      int i;

      /* we get only the defaults */
      m_defaultClosures = new OraTypeClosure[NUM_TYPES];
      /* set and return those defaults */
      for (i = 0; i < m_defaultClosures.length; i++)
        m_defaultClosures[i] = OraTypeClosure.DEFAULT_CLOSURE;
    }

    return m_defaultClosures;
  }

  /* copy an array of type closures */
  private OraTypeClosure[] copy(OraTypeClosure[] orig)
  {
    // This is a new array holding the same closure objects; the closures themselves are shared,
    // not cloned.
    OraTypeClosure[] clos = new OraTypeClosure[orig.length];
    System.arraycopy(orig, 0, clos, 0, orig.length);
    return clos;
  }

  /**
   * <p>This method sets up the multi-version type closures based on the
   * standard JDBC type definitions.</p>
   */
  private void addStandardTypes(OraTypeClosure[] clos)
  {
    final String RSETNAME = "java.sql.ResultSet";

    // CURSOR and RESULT_SET get different closures: an iterator closure for CURSOR, and
    // java.sql.ResultSet with the CURSOR type name for RESULT_SET.
    clos[CURSOR]        = new OraIterClosure();
    clos[RESULT_SET]    = new OraBasicClosure(RSETNAME, "CURSOR",  "Cursor");
    clos[BINARY_STREAM] = new OraStreamClosure("getBinaryStream",
        java.sql.Types.LONGVARBINARY);
    clos[ASCII_STREAM]  = new OraStreamClosure("getAsciiStream",
        java.sql.Types.LONGVARCHAR);
    clos[UNICODE_STREAM]= new OraStreamClosure("getUnicodeStream",
        java.sql.Types.LONGVARCHAR);
  }
}
