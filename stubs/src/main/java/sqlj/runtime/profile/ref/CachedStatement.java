// Stand-in for the SQLJ runtime's (sqlj.*) CachedStatement: a kept statement of a profile entry.
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTStatement;

public interface CachedStatement
{
  /** The statement, ready to bind; a null listener keeps the one set before. */
  RTStatement getStatement(ExecuteEventListener listener) throws SQLException;

  /** The same, within a batch (which may be null). */
  RTStatement getStatement(ExecuteEventListener listener, BatchContext batch) throws SQLException;
}
