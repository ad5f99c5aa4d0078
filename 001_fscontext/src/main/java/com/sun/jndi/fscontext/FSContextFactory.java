/*
 * Creates FSContext instances in two ways: as an initial context from a provider URL, or from a
 * Reference made by FSContext.getReference. Both paths turn a file URL into a local path with
 * getFileNameFromURLString and build the context through the overridable createContext.
 */
package com.sun.jndi.fscontext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.ObjectFactory;

public class FSContextFactory implements InitialContextFactory, ObjectFactory {

    private static final boolean debug = false;
    public static final String FILE_PROTOCOL = "file";
    private static final String DEFAULT_URL = "file:///";

    /**
     * Subclasses override this to return their own context type for the resolved path.
     */
    protected Context createContext (Hashtable environment, String file)
	throws NamingException {
	return new FSContext(environment, file);
    }

    protected String getFileNameFromURLString (String urlStr)
	throws NamingException {


	URL url = null;
	String fileName = null;
	try {
	    // A malformed URL becomes an InvalidNameException with the parse error as its root cause.
	    // Any protocol other than "file" is rejected just after this.
	    url = new URL(urlStr);
	} catch (MalformedURLException e) {
	    InvalidNameException ine = new InvalidNameException(urlStr);
	    ine.setRootCause(e);
	    throw ine;
	}

	if (!url.getProtocol().equals (FILE_PROTOCOL))
	    throw new InvalidNameException
		("unknown protocol: " + url.getProtocol());

	fileName = url.getFile();

	/* Outside Windows the URL path is the file name */
        if ( !System.getProperty("os.name").startsWith("Windows") )
            return fileName;

        /* On Windows the URL host part is prepended to the path */

        if ( url.getHost().indexOf(':',1) < 0 )
            return url.getHost() + fileName;

        return url.getHost() + ':' + fileName;

    }

    public Context getInitialContext (Hashtable environment)
	throws NamingException {

	// The provider URL is taken from the environment first, then from a system property of the
	// same name, and finally the default root URL is used.
	String providerUrl = (String)environment.get
	    (Context.PROVIDER_URL);

	if (providerUrl == null) {

	    try {
		// A SecurityException here is ignored, so the code falls through to the default URL.
		providerUrl = System.getProperty(Context.PROVIDER_URL);
	    }
	    catch (SecurityException e) {
                // Ignore exceptions from security manager
	    }
	}
	if (providerUrl == null)
	    providerUrl = DEFAULT_URL;

	String filename = getFileNameFromURLString(providerUrl);

	return createContext(environment, filename);
    }

    public Object getObjectInstance(Object refObj, Name name,
				    Context nameCtx, Hashtable environment)
	throws Exception {

	// Input that is not a Reference, or a Reference without the URL address, fails with a plain
	// Exception.
	if (!(refObj instanceof Reference)) {
	    throw new Exception ("object must be a reference");
	}

	Reference ref = (Reference)refObj;
	StringRefAddr addr =
	    (StringRefAddr)ref.get(FSContext.URL_ADDR_TYPE);
	if (addr == null) {
	    throw new Exception ("no refAddr of type " +
				 FSContext.URL_ADDR_TYPE);
	}

	String urlStr = (String)addr.getContent();
	String filename = getFileNameFromURLString(urlStr);
	// A null environment is passed, so the rebuilt context starts with an empty table rather than
	// the caller's environment.
	return createContext(null, filename);
    }
}
