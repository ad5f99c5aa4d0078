/*
 * Enumerates a directory's entries from a name snapshot taken by File.list at construction,
 * producing one NameClassPair per entry that still exists when it is reached. hasMore fetches the
 * next element ahead into cur, and next hands it out and clears it. Subclasses change what is
 * produced by overriding fileToEnumerationObj.
 */
package com.sun.jndi.fscontext;

import java.io.File;
import java.lang.reflect.Array;
import java.util.NoSuchElementException;

import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

class FileNameClassEnumeration implements NamingEnumeration {

    FSContext parentCtx;
    File parent;
    String[] names;
    Object cur;
    int size, pos;

    public FileNameClassEnumeration (FSContext parentCtx, File parent) {
	this.parentCtx = parentCtx;
	this.names = parent.list();
	this.parent = parent;
	// A null list result, such as for an unreadable path, yields an empty enumeration.
	size = (names == null)? 0 : Array.getLength(names);
	pos = 0;
    }

    public void close () throws NamingException {
    }

    protected Object fileToEnumerationObj (File file) throws NamingException
    {
	String className = (file.isFile())
	    ? File.class.getName() : parentCtx.getClassName();

	return new NameClassPair(file.getName(), className);
    }
    public boolean hasMore () throws NamingException {
	File file;

	if (cur != null) {
	    return true;
	}

	while( pos < size ) {
            file = new File(parent, names[pos++]);
            // Entries removed since the snapshot are skipped.
            if(file.exists()) {
                cur = fileToEnumerationObj(file);
                return true;
	    }
	}
	return false;
    }
    public boolean hasMoreElements () {
	try {
	    return hasMore();
	} catch (NamingException e) {
	    // A NamingException raised while fetching ahead is reported as the end of the enumeration.
	    return false;
	}
    }
    public Object next () throws NamingException {

	if (! hasMore())
	    throw new NoSuchElementException();
	Object toReturn = cur;
	cur = null;
	return toReturn;
    }
    public Object nextElement () {
	try {
	    return next();
	} catch (NamingException e) {
	    // Returns null instead of throwing when the fetch fails.
	    return null;
	}
    }
}
