// Stand-in for the SQLJ runtime's (sqlj.*) RTCallableStatement: a statement with OUT parameters.
package sqlj.runtime.profile.ref;

import java.math.BigDecimal;
import java.sql.SQLException;

import sqlj.runtime.profile.RTStatement;

public interface RTCallableStatement extends RTStatement
{
  void registerOutParameter(int ndx, int sqlType) throws SQLException;

  Object getObject(int ndx, Class type) throws SQLException;

  BigDecimal getBigDecimal(int ndx) throws SQLException;

  String getString(int ndx) throws SQLException;

  Integer getIntWrapper(int ndx) throws SQLException;
}
