// Stand-in for the SQLJ runtime's (sqlj.*) EntryInfo: one SQL operation of a profile, with its
// SQL text, role, statement and execute kinds, parameters and result columns.
package sqlj.runtime.profile;

import java.io.Serializable;

public interface EntryInfo extends Serializable
{
  // roles
  int UPDATE = 1, QUERY = 2, QUERY_FOR_ITERATOR = 7, SINGLE_ROW_QUERY = 8, CALL = 9,
      ITERATOR_CONVERSION = 18, UNTYPED_SELECT = 19;
  // statement types
  int PREPARED_STATEMENT = 2, CALLABLE_STATEMENT = 4, NO_STATEMENT = 16;
  // execute types
  int EXECUTE_UPDATE = 1, EXECUTE_QUERY = 2, EXECUTE = 4;
  // result set types
  int NAMED_RESULT = 32, POSITIONED_RESULT = 64, NO_RESULT = 128;

  String getSQLString();

  int getRole();

  int getStatementType();

  int getExecuteType();

  int getResultSetType();

  /** The class name of the result's iterator, or null. */
  String getResultSetName();

  int getParamCount();

  /** 1-based. */
  TypeInfo getParamInfo(int ndx);

  int getResultSetCount();

  /** 1-based. */
  TypeInfo getResultSetInfo(int ndx);

  int getLineNumber();
}
