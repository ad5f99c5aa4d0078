// Stand-in for the SQLJ translator framework's (sqlj.*) ErrorLog: where errors and warnings go.
package sqlj.framework.error;

public interface ErrorLog
{
  void addEntry(JSError entry);
}
