// Stand-in for the SQLJ translator framework's (sqlj.*) DefaultClassResolver: the class path's
// resolver (see ClassResolver).
package sqlj.framework.ide;

import sqlj.framework.ClassResolver;

public class DefaultClassResolver implements ClassResolver
{
}
