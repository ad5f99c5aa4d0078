// Stand-in for the SQLJ runtime's (sqlj.*) TypeInfo: the Java type, SQL type, name and mode of a
// parameter or result column of a profile entry.
package sqlj.runtime.profile;

import java.io.Serializable;

public interface TypeInfo extends Serializable
{
  int IN = 1, INOUT = 2, OUT = 4;

  /** A class name; each leading "[" makes an array of the rest, e.g. "[java.lang.String". */
  String getJavaTypeName();

  int getSQLType();

  String getName();

  int getMode();

  /** The 1-based position of the parameter marker, or -1 for result columns. */
  int getMarkerIndex();
}
