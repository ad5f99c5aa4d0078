package oracle.sqlj.runtime;

/**
 * This interface defines the various public data members of the 
 * OracleSQLJ profile.  We assume that each of the JDBC types referenced
 * here is associated with a different index into the type closure array.
 */
public interface OraConsts
{
  // these are used for marking arguments and return values
  // when no defined is used
  public static final int DEFAULT_SCALE = -1;

  // this is any standard JDBC type, including what is described below
  public static final int STANDARD     = 0;
  // this is the (restricted) public BigDecimal class
  public static final int BIG_DECIMAL  = 1;
  // these are used for JDBC extension types
  public static final int ASCII_STREAM = 2;
  public static final int UNICODE_STREAM = 3;
  public static final int BINARY_STREAM = 4;
  /**
   * ORACLE_ROWID through ORACLE_BFILE are given specific closures only in the 7.x and 8.0 arrays.
   */
  public static final int ORACLE_ROWID = 5;
  public static final int CURSOR       = 6;
  public static final int RESULT_SET   = 7;
  public static final int ORACLE_BLOB  = 8;
  public static final int ORACLE_CLOB  = 9;
  public static final int ORACLE_BFILE = 10;

  // these are used for 8i specific classes
  public static final int OS_BLOB      = 11;
  /**
   * The OS_* slots are given specific closures only in the 8.1 array.
   */
  public static final int OS_CLOB      = 12;
  public static final int OS_BFILE     = 13;

  public static final int OS_ROWID     = 14;
  public static final int OS_NUMBER    = 15;
  public static final int OS_DATE      = 16;
  public static final int OS_CHAR      = 17;
  public static final int OS_RAW       = 18;
  public static final int OS_REF       = 19;
  public static final int OS_STRUCT    = 20;
  public static final int OS_ARRAY     = 21;

  // support for Custom Datum (i.e., objects and REFs)
  public static final int CUSTOM_DATUM = 22;

  // additional OS types
  public static final int OS_ADT       = 23;
  /**
   * OS_ADT and OTT_REF get no specific closure in any array built by OraClosureFactory, so they
   * keep the default.
   */
  public static final int OTT_REF      = 24;

  // JAVA2 interfaces - keep the LOB ordering the same as the OS LOBs
  public static final int JAVA2_BLOB   = 25;
  public static final int JAVA2_CLOB   = 26;
  // skip BFILE entry

  public static final int JAVA2_REF    = 27;
  public static final int JAVA2_STRUCT = 28;
  public static final int JAVA2_ARRAY  = 29;
  public static final int JAVA2_SQLDATA= 30;

  /**
   * This is one more than the highest index, JAVA2_SQLDATA = 30. Closure arrays are sized by it,
   * so adding an index needs this raised as well.
   */
  public static final int NUM_TYPES    = 31;
}
