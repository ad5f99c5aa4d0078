// Stand-in for the SQLJ translator's (sqlj.*) CheckerOptions: the SQL checker's options. The
// describe made here takes none.
package sqlj.semantics.sql;

public class CheckerOptions
{
}
