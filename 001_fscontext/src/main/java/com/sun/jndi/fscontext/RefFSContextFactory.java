/*
 * Creates RefFSContext instances for the given environment and path, so contexts from this factory
 * can also store references.
 */
package com.sun.jndi.fscontext;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

public class RefFSContextFactory extends com.sun.jndi.fscontext.FSContextFactory {

    protected Context createContext(Hashtable env, String path)
        throws NamingException {
        return new RefFSContext(env, path);
    }
}
