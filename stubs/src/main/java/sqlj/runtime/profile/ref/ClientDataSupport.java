// Stand-in for the SQLJ runtime's (sqlj.*) ClientDataSupport: data a cache keeps for its client.
// This stand-in keeps none, and StatementCacheCustomization hands on null.
package sqlj.runtime.profile.ref;

public interface ClientDataSupport
{
}
