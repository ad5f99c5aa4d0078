/*
 * Chains two naming enumerations so callers see every remaining element of the first and then
 * those of the second. Each call asks the first enumeration before falling back to the second. The
 * constructor rejects a null for either one with IllegalArgumentException.
 */
package com.sun.jndi.fscontext;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

class AggregateNamingEnumeration implements NamingEnumeration {

    NamingEnumeration e1, e2;

    public AggregateNamingEnumeration
	(NamingEnumeration e1, NamingEnumeration e2) {
	if (e1 == null || e2 == null)
	    throw new IllegalArgumentException ();
	this.e1 = e1;
	this.e2 = e2;
    }

    /**
     * Does nothing, and leaves both wrapped enumerations open.
     */
    public void close () throws NamingException {
    }

    public boolean hasMore () throws NamingException {
	if (e1.hasMore() || e2.hasMore())
	    return true;
	else
	    return false;
    }

    public boolean hasMoreElements () {
	if (e1.hasMoreElements() || e2.hasMoreElements())
	    return true;
	else
	    return false;
    }

    public Object next () throws NamingException {
	if (e1.hasMore()) {
	    return e1.next();
	} else
	    return e2.next();
    }

    public Object nextElement () {
	if (e1.hasMoreElements())
	    return e1.nextElement();
	else
	    return e2.nextElement();
    }
}
