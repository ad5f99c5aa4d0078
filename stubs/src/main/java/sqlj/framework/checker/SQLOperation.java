// Stand-in for the SQLJ translator framework's (sqlj.*) SQLOperation: a SQL operation as the SQL
// checker sees it.
package sqlj.framework.checker;

public interface SQLOperation
{
  String getSQLString();
}
