/*
 * Turns each directory entry into a Binding whose object is the File for a regular file or a child
 * context for a subdirectory. It does no object-factory processing.
 */
package com.sun.jndi.fscontext;

import java.io.File;

import javax.naming.Binding;
import javax.naming.NamingException;

class FileBindingEnumeration extends FileNameClassEnumeration {

    public FileBindingEnumeration (FSContext parentCtx, File parent) {
	super(parentCtx, parent);
    }
    protected Object fileToEnumerationObj (File file)
	throws NamingException
    {

	Object obj = (file.isFile())
	    ? file : parentCtx.createContext(file);
	return new Binding(file.getName(), obj);
    }
}
