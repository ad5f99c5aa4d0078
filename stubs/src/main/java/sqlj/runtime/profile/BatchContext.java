// Stand-in for the SQLJ runtime's (sqlj.*) BatchContext: the pending rows of an update batch.
package sqlj.runtime.profile;

import java.sql.SQLException;

public interface BatchContext
{
  int[] executeBatch() throws SQLException;

  void clearBatch() throws SQLException;

  void setBatchLimit(int limit) throws SQLException;
}
