/*
 * Maps JNDI context operations onto a directory of the local file system. Each name is resolved
 * against the backing directory by getFile, and the check helpers validate the resulting File
 * before mkdir, delete or renameTo runs. Looking up a directory returns a new child context built
 * by createContext, and looking up a plain file returns the File itself. Listing hands the
 * directory to the enumeration classes, which call back into createContext for subdirectories.
 * Binding arbitrary objects is refused, and I/O failures are turned into NamingException
 * subclasses by generateNamingException.
 */
package com.sun.jndi.fscontext;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Array;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.spi.NamingManager;

/**
 * A file system-based context implementation.
 */
public class FSContext implements Context, Referenceable{

    private static final boolean debug = false;

    /**
     * Reference address type under which the context's file URL is stored.
     */
    public static final String URL_ADDR_TYPE = "FSContextURL";

    /**
     * Each context owns its own table, because the constructor clones what it is given. It becomes
     * null after close, and addToEnvironment and removeFromEnvironment both allow for that.
     */
    protected Hashtable environment;
    File backingDirectory;

    /**
     * One parser is shared by all contexts; every String overload parses its name with it and then
     * delegates to the Name overload.
     */
    static NameParser parser = new FSNameParser();

    public FSContext (Hashtable environment, File backingDirectory)
	throws NamingException {
	// Cloning keeps later addToEnvironment calls from changing the caller's table or a parent
	// context's table.
	this.environment = (environment!=null)? (Hashtable)environment.clone()
	    : new Hashtable(11, 0.75f);
	// Rebuilding from the path string means the field holds a plain File even when a subclass
	// instance such as FSFile is passed in.
	this.backingDirectory = new File(backingDirectory.toString());
	// Construction fails with NameNotFoundException or NotContextException unless the path is an
	// existing directory.
	checkIsDirectory(backingDirectory);
    }

    public FSContext(File backingDirectory) throws NamingException {
	this(null, backingDirectory);
    }

    public FSContext(Hashtable environment, String backingDirectoryName)
	throws NamingException {
	this(environment, new File(backingDirectoryName));
    }

    public FSContext(String backingDirectoryName) throws NamingException {
	this(null, new File(backingDirectoryName));
    }

    public Object addToEnvironment (String propName, Object propVal)
	throws NamingException {
	if (environment == null)
	    environment = new Hashtable(11, 0.75f);
	return environment.put(propName, propVal);

    }

    public void bind(String name, Object obj) throws NamingException{
	bind(parser.parse(name), obj);
    }

    public void bind(Name name, Object obj) throws NamingException {
	throw new javax.naming.OperationNotSupportedException(
	    "can't bind arbitrary objects in an FSContext");
    }

    /**
     * A SecurityException raised by the access check is reported the same way as a plain refusal,
     * as NoPermissionException.
     */
    protected void checkCanRead (File file) throws NamingException {
	try {
	    if (!file.canRead())
		throw new NoPermissionException(file.getName());
	}
	catch (SecurityException e) {
	    throw new NoPermissionException(file.getName());
	}
    }

    /**
     * An existing path is checked for write access itself. A path that does not exist yet is
     * checked through its parent, since creating it needs write access there. For example,
     * checking "dir/new" when it is missing tests "dir".
     */
    protected void checkCanWrite (File file) throws NamingException {
	try {
	    File dir;
	    if (file.isDirectory() || file.exists()) {
		if (!file.canWrite())
		    throw new NoPermissionException(file.getName());
	    }
	    else {
		dir = new File(file.getParent());
		if (!dir.canWrite())
		    throw new NoPermissionException(dir.getName());
	    }
	}
	catch (SecurityException e) {
	    throw new NoPermissionException(file.getName());
	}
    }

    protected void checkContextEmpty (File ctxFile) throws NamingException {
	String[] files = ctxFile.list();
        // Any entry at all, including a plain file, makes the directory count as a non-empty
        // context.
        if (Array.getLength(files) != 0)
            throw new ContextNotEmptyException(ctxFile.getName());
    }

    protected void checkDoesntExist (File file) throws NamingException {
	if (file.exists())
	    throw new NameAlreadyBoundException(file.getName());
    }

    protected void checkExists (File file) throws NamingException {
       if (!file.exists())
	    throw new NameNotFoundException(file.getName());
    }

    protected void checkIsDirectory (File file) throws NamingException {
	// Existence is checked first, so a missing path reports NameNotFoundException rather than
	// NotContextException.
	checkExists(file);
	if (!file.isDirectory())
	    throw new NotContextException(file.getName());
    }

    protected void checkNameNotEmpty (Name name) throws NamingException {
	if (name == null || name.isEmpty())
	    throw new InvalidNameException("Name must be non-empty");
    }

    public void close () throws NamingException {
	// After close the context no longer refers to its directory or its environment table.
	backingDirectory = null;
	environment = null;
    }

    public String composeName (String name, String prefix)
	throws NamingException {

	// Both strings are read as composite names, composed by the Name overload, and then turned
	// back into a string.
	CompositeName cname = new CompositeName(name);
	CompositeName cprefix = new CompositeName(prefix);
	Name result = composeName(cname, cprefix);
	return result.toString();
    }

    public Name composeName (Name name, Name prefix) throws NamingException {

	// Concatenate the two components of the composite path
	Name composedName = (Name) prefix.clone();
	composedName.addAll(name);
	return composedName;
    }

    /**
     * This is the single point where child contexts are built for lookup, createSubcontext and the
     * binding enumeration. The child receives this context's environment, which its constructor
     * clones.
     */
    Context createContext (File file) throws NamingException {
	return new FSContext(environment, file);
    }

    public Context createSubcontext (String name) throws NamingException {
	return createSubcontext(parser.parse(name));
    }

    public Context createSubcontext (Name name) throws NamingException {
	File file = getFile(name);
	boolean success = false;

	// The steps run in order: the target must not exist, its parent must be writable, and only
	// then is mkdir attempted.
	checkDoesntExist(file);
	checkCanWrite(new File(file.getParent()));

	try {
	    success = file.mkdir();
	} catch (Exception e) {
	    // This call never returns normally, so success stays false only when mkdir itself returns
	    // false, and that case is reported below as a generic NamingException.
	    generateNamingException(e, name.toString());
	}

	if (success)
	    return createContext(file);
	else
	    throw new NamingException
		(name + ": couldn't create subcontext for an unkown reason");
    }

    public void destroySubcontext (String name) throws NamingException {
	destroySubcontext(parser.parse(name));
    }

    public void destroySubcontext (Name name) throws NamingException {
	boolean success = false;

	// An empty name would resolve to this context's own directory, so it is rejected before
	// anything is deleted.
	checkNameNotEmpty(name);

	File file = getFile(name);
	checkIsDirectory(file);
	// The directory must exist, be a directory, be empty and be writable before delete is tried. A
	// failure in any of these checks throws first.
	checkContextEmpty(file);
	checkCanWrite(file);

	try {
	    success = file.delete();
	} catch (Exception e ) {
	    generateNamingException(e, name.toString());
	}

	if (!success)
	    throw new NamingException(name + ": couldn't destroy the " +
				      "subcontext for an unkown reason");
    }

    protected static void generateNamingException (Exception e)
	throws NamingException {
	generateNamingException(e, null);
    }

    /**
     * This method never returns normally. A NamingException is rethrown unchanged, a
     * SecurityException becomes NoPermissionException, a FileNotFoundException becomes
     * NameNotFoundException, and anything else becomes a generic NamingException. The original
     * exception is attached as the root cause, and msg may be null when the one-argument overload
     * is used.
     */
    protected static void generateNamingException (Exception e, String msg)
	throws NamingException {
	NamingException ne;

	if (e instanceof NamingException) {
	    throw (NamingException) e;
	}
	else if (e instanceof SecurityException)
	    ne = new NoPermissionException(msg);

	else if (e instanceof FileNotFoundException)
	    ne = new NameNotFoundException(msg);
	else
	    // should consider more specific errors to throw
	    ne = new NamingException(msg);

	ne.setRootCause(e);
	throw ne;
    }

    /**
     * Used by getReference and by the listing enumeration as the class name reported for
     * subdirectories.
     */
    String getClassName () {
	return FSContext.class.getName();
    }

    public Hashtable getEnvironment() throws NamingException {
	// Returns the internal table itself, so changes a caller makes to it affect this context.
	return environment;
    }

    String getFactoryName () {
	return FSContextFactory.class.getName();
    }

    protected File getFile (Name name) {
	// The name is joined with its "/" separators and resolved against the backing directory. For
	// example, backing "/data" with name "a/b" gives "/data/a/b", and an empty name yields the
	// backing directory itself.
	return new File(backingDirectory, name.toString());
    }

    public String getNameInNamespace() throws NamingException {
	return null;
    }

    public NameParser getNameParser (String name) throws NamingException {
	return parser;
    }

    public NameParser getNameParser (Name name) throws NamingException {
	return parser;
    }

    public Reference getReference() {
	// The reference stores the directory's file URL under URL_ADDR_TYPE.
	// FSContextFactory.getObjectInstance reads that address back to rebuild the context.
	StringRefAddr addr = new StringRefAddr(URL_ADDR_TYPE,
						   getURLString());
	return new Reference(getClassName(), addr, getFactoryName(), null);
    }

    protected String getURLString () {
	return "file://" + backingDirectory.getAbsolutePath().replace('\\','/');
    }

    public NamingEnumeration list (String name) throws NamingException {
	return list(parser.parse(name));
    }
    public NamingEnumeration list (Name name) throws NamingException {
	File file = getFile(name);
	checkIsDirectory(file);
	checkCanRead(file);
	// Produces one NameClassPair per directory entry. Regular files report java.io.File as their
	// class, and subdirectories report getClassName.
	return new FileNameClassEnumeration(this, file);
    }

    public NamingEnumeration listBindings (String name) throws NamingException {
	return listBindings(parser.parse(name));
    }

    public NamingEnumeration listBindings (Name name) throws NamingException {
	File file = getFile(name);
	checkIsDirectory(file);
	checkCanRead(file);
	// Inside this class the name refers to the nested FileBindingEnumeration below, which shadows
	// the top-level class of the same name.
	return new FileBindingEnumeration(this, file);
    }

    public Object lookup (String name) throws NamingException {
	return lookup(parser.parse(name));
    }

    public Object lookup (Name name) throws NamingException {
	File file = getFile(name);
	checkExists(file);
	// Only an existing path passes checkExists. A directory comes back as a child context, and
	// anything else comes back as a File.
	if (file.isDirectory()) {
	    return createContext(file);
	}
	else
	    return file;
    }

    public Object lookupLink (String name) throws NamingException {
	return lookupLink(parser.parse(name));
    }
    public Object lookupLink (Name name) throws NamingException {
	// No link handling is done, so this resolves exactly as lookup does.
	return lookup(name);
    }

    public void rebind (String name, Object obj) throws NamingException{
	rebind(parser.parse(name), obj);
    }

    public void rebind (Name name, Object obj) throws NamingException {
	throw new javax.naming.OperationNotSupportedException(
	    "can't bind arbitrary objects in an FSContext");
    }

    public Object removeFromEnvironment (String propName)
	throws NamingException {
	if (environment == null)
	    return null;
	else
	    return (environment.remove(propName));
    }

    public void rename (String oldname, String newname)
	throws NamingException {
	rename(parser.parse(oldname), parser.parse(newname));
    }

    /**
     * An existing new name is refused, because renameTo may replace what is there.
     */
    public void rename (Name oldname, Name newname) throws NamingException {
	// Both names must be non-empty, the old entry must exist and the new one must not, before
	// renameTo is called.
	checkNameNotEmpty(oldname);
	checkNameNotEmpty(newname);

	File oldFile= getFile(oldname);
	checkExists(oldFile);
	checkDoesntExist(getFile(newname));

	boolean success = false;

	try {
	    success = oldFile.renameTo(getFile(newname));
	} catch (Exception e) {
	    generateNamingException(e);
	}

	// A false result from renameTo, with no exception, is reported as a generic NamingException.
	if (!success)
	    throw new NamingException
		(oldname + ": couldn't rename the subcontext for an " +
		 "unkown reason");
    }

    public void unbind(String name) throws NamingException {
	unbind(parser.parse(name));
    }
    public void unbind(Name name) throws NamingException {
	throw new javax.naming.OperationNotSupportedException
	    ("use destroySubcontext");
    }


    /**
     * A File that also keeps the name string it was constructed with, which getRemaining returns.
     */
    static class FSFile extends File {

	private String remaining;

	FSFile (File dir, String name) {
	    super(dir, name);
	    remaining = name;
	}

	FSFile (String name) {
	    super(name);
	    remaining = name;
	}

	String getRemaining () {
	    return remaining;
	}
    }
    /**
     * Unlike the top-level class of the same name, this version passes each object through
     * NamingManager.getObjectInstance, using the enclosing context's environment, before wrapping
     * it in a Binding.
     */
    class FileBindingEnumeration extends FileNameClassEnumeration {

	FileBindingEnumeration (FSContext parentCtx, File parent) {
	    super(parentCtx, parent);
	}
	protected Object fileToEnumerationObj (File file)
	    throws NamingException
	{

	    // Regular files are bound as File objects, and anything else is wrapped as a child
	    // context.
	    Object obj = (file.isFile())
		? file : parentCtx.createContext(file);
	    try {
		// The entry name is added as a single component, so it is not split on "/" when it is
		// parsed.
		Name name = new CompositeName().add(file.getName());
		Object answer = NamingManager.getObjectInstance
		    (obj, name, parentCtx, environment);
		return new Binding(name.toString(), answer);
	    }
	    catch (Exception e) {
		// always throws
		generateNamingException(e, file.getName());
		// This line is never reached; it exists only because the language cannot see that the call
		// above never returns.
		return null;
	    }
	}
    }
}
