// Stand-in for the SQLJ runtime's (sqlj.*) PositionedIterator: an iterator whose columns are
// matched by position, through public no-argument methods getCol1, getCol2, ...
package sqlj.runtime;

public interface PositionedIterator extends ResultSetIterator
{
}
