// Stand-in for the vendor driver's OracleTypes: the SQL type codes, by name, that the driver
// adds to java.sql.Types. The standard ones keep their java.sql.Types codes.
package oracle.jdbc.driver;

import java.sql.Types;

public class OracleTypes
{
  public static final int CURSOR = Types.REF_CURSOR;
  public static final int ROWID  = Types.ROWID;
  public static final int NUMBER = Types.NUMERIC;
  public static final int DATE   = Types.DATE;
  public static final int CHAR   = Types.CHAR;
  public static final int RAW    = Types.VARBINARY;
  public static final int BLOB   = Types.BLOB;
  public static final int CLOB   = Types.CLOB;
  public static final int BFILE  = -13;
  public static final int STRUCT = Types.STRUCT;
  public static final int ARRAY  = Types.ARRAY;
  public static final int REF    = Types.REF;
}
