// Stand-in for the SQLJ translator's (sqlj.*) SQLTypeProperties: what a SQL checker knows of a
// database's types. The describe made here reads the types from the driver instead.
package sqlj.semantics.sql;

public interface SQLTypeProperties
{
}
