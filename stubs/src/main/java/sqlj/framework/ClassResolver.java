// Stand-in for the SQLJ translator framework's (sqlj.*) ClassResolver: how the translator finds
// the classes that SQL operations name. The checks here take the classes as loaded, and ask
// nothing of it.
package sqlj.framework;

public interface ClassResolver
{
}
