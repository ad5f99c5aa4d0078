// Stand-in for the SQLJ runtime's (sqlj.*) NamedIterator: an iterator whose columns are matched
// by name, one public no-argument accessor method per column.
package sqlj.runtime;

public interface NamedIterator extends ResultSetIterator
{
}
