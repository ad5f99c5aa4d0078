/*
 * Stand-in for the database's JNDI URL-context factory, found through the URL package prefix
 * oracle.aurora.jndi for names of the aurora: scheme. A name ending in /etc/debugagent
 * (aurora://host:port:sid/etc/debugagent) looks up a new DebugAgent; the database server
 * itself and its login are not contacted. Other naming operations are not supported.
 */
package oracle.aurora.jndi.aurora;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.ObjectFactory;

import oracle.aurora.AuroraServices.DebugAgent;

public class auroraURLContextFactory implements ObjectFactory {
  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> env)
      throws Exception {
    if (obj instanceof String)
      return lookup((String) obj);
    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class },
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "lookup": return lookup(String.valueOf(args[0]));
            case "getEnvironment": return env.clone();
            case "close": return null;
            default: throw new OperationNotSupportedException(method.getName());
          }
        });
  }

  private static Object lookup(String url) throws NameNotFoundException {
    if (!url.startsWith("aurora:") || !url.endsWith("/etc/debugagent"))
      throw new NameNotFoundException(url);
    return new DebugAgent();
  }
}
