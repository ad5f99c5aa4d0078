/*
 * Extends a filesystem naming context so that Reference and Referenceable objects can be bound
 * alongside files and directories. Each such object is kept as a set of properties in a .bindings
 * file inside its parent directory. Lookup and rename try the superclass's filesystem handling
 * first and fall back to the bindings file, while listings combine both sources. Every change
 * follows the same cycle: getBindings loads the directory's properties, the entries for one leaf
 * name are added or removed in memory, and setBindings writes the whole set back or deletes the
 * file once it is empty. Keys are the leaf name, a slash and a property name, with addresses
 * numbered under RefAddr.
 */
package com.sun.jndi.fscontext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.BinaryRefAddr;
import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.spi.NamingManager;

public class RefFSContext extends FSContext {

    private static boolean debug = false;

    // Name of the file in each directory that holds its bindings.
    private static String bindingsFileName = ".bindings";

    // Separator used in the bindings property keys.
    static String SEPARATOR = "/";

    // Bindings properties
    static String CLASS_NAME_PROP  = "ClassName";
    private static String FACTORY_NAME_PROP = "FactoryName";
    private static String FACTORY_LOC_PROP  = "FactoryLocation";

    private static String ADDR_TYPE_PROP = "Type";
    private static String ADDR_ENC_PROP  = "Encoding";
    private static String ADDR_CONTENT_PROP = "Content";

    private static String STRING_ENC = "String";
    private static String BASE64_ENC = "Base64";

    /**
     * Written by Properties.store as the comment line at the top of each bindings file.
     */
    private static String BINDINGS_HEADER =
        "This file is used by the JNDI FSContext.";

    public RefFSContext(String path) throws NamingException {
        super(path);
    }

    public RefFSContext(File file) throws NamingException {
        super(file);
    }

    public RefFSContext(Hashtable<?,?> env, File file) throws NamingException {
        super(env,file);
    }

    public RefFSContext(Hashtable<?,?> env, String path) throws NamingException {
        super(env, path);
    }

    /**
     * Refuses a name already used by either a bindings entry or a file or directory, so a
     * reference never shares a name with a filesystem entry.
     */
    public void bind(Name name, Object obj) throws NamingException {

        checkNameNotEmpty(name);

        checkDoesntExist(name);

        bindObject(name, obj);
    }

    /**
     * Removes any existing entries for the name and ignores NameNotFoundException so that a new
     * name also works, then writes the new entries. Unlike bind, it does not check for a file or
     * directory with the same name.
     */
    public void rebind(Name name, Object obj) throws NamingException {

        try {
            unbind(name);
        } catch (NameNotFoundException ne) { }

        bindObject(name, obj);
    }

    /**
     * Only bindings-file entries are removed, and unbinding a leaf that has no entries leaves the
     * file untouched.
     */
    public void unbind(Name name) throws NamingException {

        checkNameNotEmpty(name);

        unbindObject(name);
    }

    /**
     * The target is checked against both stores before anything moves. A NameNotFoundException
     * from the filesystem rename is taken to mean oldName is a stored reference, which is then
     * moved through the bindings files.
     */
    public void rename(Name oldName, Name newName) throws NamingException {

        checkDoesntExist(newName);

        try {
            super.rename(oldName, newName);
        } catch (NameNotFoundException ne) {
            renameObject(oldName, newName);
        }
    }

    /**
     * Filesystem entries win, because the bindings file is read only when the superclass reports
     * NameNotFoundException. A name missing from both ends with the NameNotFoundException from
     * getReferenceFromBindings.
     */
    public Object lookup(Name name) throws NamingException {

        Object obj = null;
        try {
            obj = super.lookup(name);
        } catch (NameNotFoundException ne) {
            obj = lookupObject(name);
        }
        return obj;
    }

    /**
     * Combines the superclass's name-class pairs with one pair per stored reference in the
     * directory's bindings file. A directory with no readable bindings file adds nothing.
     */
    public NamingEnumeration list(Name name) throws NamingException {
        // Get NamingEnumeration from super class
        NamingEnumeration ne = super.list(name);

        // Get NamingEnumeration from FSContext bindings
        NamingEnumeration bs =
                new ObjectNameClassEnumeration(getBindings(name),
                                               environment);

        return new AggregateNamingEnumeration(ne, bs);
    }

    /**
     * Same merge as list, except that stored references are turned into objects as the enumeration
     * is read, with this context acting as both owner and parent.
     */
    public NamingEnumeration listBindings(Name name) throws NamingException {
        // Get NamingEnumeration from super class
        NamingEnumeration ne = super.listBindings(name);

        // Get NamingEnumeration from FSContext bindings
        NamingEnumeration bs = new ObjectBindingEnumeration(this,
                                                            this,
                                                            getBindings(name));

        return new AggregateNamingEnumeration(ne, bs);
    }

    /**
     * Child contexts keep this environment and are RefFSContexts, so subdirectories also accept
     * references.
     */
    Context createContext(File path) throws NamingException {
        return new RefFSContext(environment, path);
    }

    /*
     * Returns the File object of the bindings file.
     * If 'create' is false, NameNotFoundException will be thrown
     * if the bindings file does not exist.
     */
    private File getBindingsFile(Name path, boolean create)
        throws NamingException {

        // Cloned because add changes the Name in place, and the caller's path must stay the
        // directory path.
        Name name = (Name)path.clone();
        name.add(bindingsFileName);

        File file = null;
        try {
            // Resolved through the superclass like any other file entry; if another kind of object
            // is bound at that name, the cast fails.
            file = (File)super.lookup(name);
        } catch (NameNotFoundException e) {
            if (create) {
                // Only a File object for the path is made here; the file itself appears when
                // setBindings writes to it.
                file = new File(backingDirectory, name.toString());
            } else {
                throw e;
            }
        } catch (ClassCastException e) {
            throw new NameAlreadyBoundException(
                    "an object is already bound where the bindings should be stored");
        }

        return file;
    }

    /**
     * Class and factory names reported for this context type; both name the reference-aware
     * classes.
     */
    String getClassName() {
        return RefFSContext.class.getName();
    }

    String getFactoryName() {
        return RefFSContextFactory.class.getName();
    }

    /*
     * Retrieve the bindings properties
     */
    private Properties getBindings(Name path) throws NamingException {
        Properties bindings = null;

        File bindingsFile = null;
        try {
            bindingsFile = getBindingsFile(path, false);
        } catch (NameNotFoundException e) {
            // A directory with no bindings file simply holds no references, so an empty set is
            // returned instead of an error.
            return new Properties();
        }

        try {
            // An unreadable file is likewise treated as empty.
            if (!bindingsFile.canRead()) {
                return new Properties();
            }
        } catch (SecurityException ee) {
            generateNamingException(ee);
        }

        // A fresh Properties is loaded from the file; an IOException is converted through
        // generateNamingException.
        try (FileInputStream file = new FileInputStream(bindingsFile)) {
            bindings = new Properties();
            bindings.load(file);
        } catch (IOException e) {
            generateNamingException(e);
        }
        return bindings;
    }

    private void setBindings(Name path, Properties bindings) throws NamingException {

        // The file is resolved with create set to true only when there is something to write.
        File bindingsFile = getBindingsFile(path, !bindings.isEmpty());

        // Removing the last binding deletes the file rather than leaving an empty one behind.
        if (bindings.isEmpty() && bindingsFile.exists()) {
            bindingsFile.delete();
            return;
        }

        checkCanWrite(bindingsFile);

        try (FileOutputStream file = new FileOutputStream(bindingsFile)) {
            // store, unlike save, reports a failed write.
            bindings.store(file, BINDINGS_HEADER);
        } catch (IOException e) {
            generateNamingException(e);
        }
    }

    /*
     * Remove a binding for the last component of Name 'path'
     */
    private void unbindObject(Name path) throws NamingException {

        String leaf = getLeafName(path).toString();
        Name internalName = getInternalName(path);

        Properties bindings = getBindings(internalName);
        
        Enumeration keys = bindings.propertyNames();
        boolean modified = false;
        while (keys.hasMoreElements()) {
            String key = keys.nextElement().toString();
            // Matching on the leaf plus the separator means that unbinding a removes a/ClassName
            // and a/RefAddr/0/Type but leaves ab/ClassName alone.
            if (key.startsWith(leaf + SEPARATOR)) {
                bindings.remove(key);
                modified = true;
            }
        }
        // Skips the write when nothing matched, so an unknown name changes no file.
        if (modified) {
           setBindings(internalName, bindings); 
        }
    }

    /*
     * return the leaf component of path
     */
    protected Name getLeafName(Name path) {
        // Last component as a one-element Name; for a/b/c it is c.
        return path.getSuffix(path.size()-1);
    }

    /*
     * return the internal name given the full path
     */
    protected Name getInternalName(Name path) throws NamingException {
        try {
            // All components but the last, which is the directory whose bindings file holds the
            // leaf. An empty name makes getPrefix throw, and the empty name is returned instead.
            return path.getPrefix(path.size() - 1);
        } catch (ArrayIndexOutOfBoundsException e) {
            return parser.parse("");
        }
    }

    /*
     * Insert reference and address properties of obj into the bindings
     * properties.
     */
    private static void addObjectToBindings(String leaf, Object obj,
            Properties bindings) throws NamingException {

        Reference ref = null;

        // A Referenceable is stored through the Reference it returns, so only that description is
        // saved, not the object.
        if (obj instanceof Reference) {
            ref = (Reference)obj;
        } else if (obj instanceof Referenceable) {
            ref = ((Referenceable)obj).getReference();
        } else {
            throw new OperationNotSupportedException(
                    "Can only bind References or Referenceable objects");
        }

        String className = ref.getClassName();

        if (className == null) {
            throw new NamingException("Reference has no class name");
        }

        // Example: leaf db with class x.Src stores db/ClassName=x.Src. The factory and factory
        // location are written only when they are non-null.
        bindings.put(leaf + SEPARATOR + CLASS_NAME_PROP, className);

        // Get factory name
        String factory = ref.getFactoryClassName();
        if (factory != null) {
            bindings.put(leaf + SEPARATOR + FACTORY_NAME_PROP, factory);
        }

        // Get factory location
        String factoryLoc = ref.getFactoryClassLocation();
        if (factoryLoc != null) {
            bindings.put(leaf + SEPARATOR + FACTORY_LOC_PROP, factoryLoc);
        }

        // Store address properties
        int size = ref.size();
        if (size > 0) {
            RefAddr addr;

            // Each address i gets Type, Encoding and Content keys under leaf/RefAddr/i/, for
            // example db/RefAddr/0/Type, which keeps the index order that getReferenceFromBindings
            // reads back.
            for (int i = 0; i < size; i++) {
                String addrPrefix = leaf + SEPARATOR
                        + "RefAddr" + SEPARATOR + i + SEPARATOR;
                addr = ref.get(i);
                bindings.put(addrPrefix + ADDR_TYPE_PROP, addr.getType());

                // String addresses are stored as plain text. Any other address has its content
                // taken as a byte array and stored MIME Base64 encoded, with Encoding set to
                // Base64.
                if (addr instanceof StringRefAddr) {
                    bindings.put(addrPrefix + ADDR_ENC_PROP, STRING_ENC);
                    bindings.put(addrPrefix + ADDR_CONTENT_PROP,
                            addr.getContent());
                } else {
                    // encode address using Base64
                    bindings.put(addrPrefix + ADDR_ENC_PROP, BASE64_ENC);
                    Base64.Encoder coder = Base64.getMimeEncoder();
                    bindings.put(addrPrefix + ADDR_CONTENT_PROP,
                            coder.encodeToString((byte[])addr.getContent()));
                }
            }
        }
    }

    /*
     * Rebuild a Reference from the bindings properties. getObjectFromBindings
     * returns the object it describes.
     */
    static Reference getReferenceFromBindings(String leaf, Properties bindings)
            throws NamingException {

        // className is required; otherwise reference is null
        String className = bindings.getProperty(leaf + SEPARATOR
                + CLASS_NAME_PROP);

        // A leaf with no ClassName entry counts as not bound.
        if (className == null) {
            throw new NameNotFoundException(leaf);
        }

        String factory = bindings.getProperty(leaf + SEPARATOR
                + FACTORY_NAME_PROP);
        String factoryLoc = bindings.getProperty(leaf + SEPARATOR
                + FACTORY_LOC_PROP);

        Reference ref = new Reference(className, factory, factoryLoc);

        // Retrieve reference addresses
        int i = 0;
        String addrPrefix = leaf + SEPARATOR
                + "RefAddr" + SEPARATOR + i + SEPARATOR;

        String addrType = bindings.getProperty(addrPrefix + ADDR_TYPE_PROP);

        // As long as a type property is found
        String addrEnc;
        String addrContent;

        // Addresses are read at indices 0, 1, 2 and so on until the first index with no Type. With
        // a gap, such as entries only for 0 and 2, reading stops after 0.
        while (addrType != null) {
            addrEnc = bindings.getProperty(addrPrefix + ADDR_ENC_PROP);
            addrContent = bindings.getProperty(addrPrefix + ADDR_CONTENT_PROP);

            // A Type without a matching Encoding and Content is reported as not found.
            if (addrEnc == null || addrContent == null) {
                throw new NameNotFoundException(leaf);
            }

            // Any encoding other than String is decoded as MIME Base64 into a BinaryRefAddr.
            // Malformed Base64 makes the decoder throw IllegalArgumentException, which is passed
            // to generateNamingException with the leaf.
            if (addrEnc.equals(STRING_ENC)) {
                ref.add(new StringRefAddr(addrType, addrContent));
            } else {
                Base64.Decoder decoder = Base64.getMimeDecoder();
                try {
                    ref.add(new BinaryRefAddr(addrType,
                            decoder.decode(addrContent)));
                } catch (IllegalArgumentException e) {
                    generateNamingException(e, leaf);
                }
            }
            // The pre-increment moves to the next index before the prefix is rebuilt.
            addrPrefix = leaf + SEPARATOR
                    + "RefAddr" + SEPARATOR
                    + ++i + SEPARATOR;
            addrType = bindings.getProperty(addrPrefix + ADDR_TYPE_PROP);
        }
        return ref;
    }

    static Object getObjectFromBindings(String leaf, Properties bindings,
            Hashtable environment) throws NamingException {

        Object obj = null;
        Reference ref = getReferenceFromBindings(leaf, bindings);
        try {
            // Passes only the environment, with no name or context. When no factory yields an
            // object, NamingManager hands back the Reference itself.
            obj = NamingManager.getObjectInstance(ref, null, null, environment);
        } catch (Exception e) {
            generateNamingException(e, leaf);
        }

        return obj;
    }

    /*
     * Bind an object in the backing store. An object, whose class name,
     * factory, factory location, and address properties are stored in a
     * Properties instance, is then stored in a .bindings file.
     */
    private void bindObject(Name fullPath, Object obj) throws NamingException {

        String leaf = getLeafName(fullPath).toString();
        Name dirPath = getInternalName(fullPath);

        // The existing entries are loaded first, so the write keeps the bindings of other leaves
        // in the same directory.
        Properties bindings = getBindings(dirPath);

        addObjectToBindings(leaf, obj, bindings);

        // Nothing is written if addObjectToBindings throws, because until this point the changes
        // exist only in the in-memory Properties.
        setBindings(dirPath, bindings);

    }

    /*
     * Retrieve a non-FS object bound in the backing store
     */
    private Object lookupObject(Name path) throws NamingException {

        return getObjectFromBindings(getLeafName(path).toString(),
                                     getBindings(getInternalName(path)),
                                     environment);
    }

    private void renameObject(Name oldPath, Name newPath) throws NamingException{
        // The stored Reference is moved, not the object its factory builds, which bind could refuse.
        // It must be read before unbind removes its entries. bind then checks newPath again.
        Reference origRef = getReferenceFromBindings(getLeafName(oldPath).toString(),
                                                     getBindings(getInternalName(oldPath)));
        unbind(oldPath);
        bind(newPath, origRef);
    }

    /*
     * Check to make sure that the binding for a name doesn't exist.
     */
    protected void checkDoesntExist(Name name) throws NamingException {

        // Check to make sure binding does not contain the leaf of name
        String leaf = getLeafName(name).toString();
        // Both the bindings entry and the filesystem are checked, so a name is free only if
        // neither store has it.
        Properties bindings = getBindings(getInternalName(name));
        if (bindings.getProperty(leaf + SEPARATOR + CLASS_NAME_PROP) != null)
            throw new NameAlreadyBoundException(name.toString());

        // Check for an existing file or directory with that name
        checkDoesntExist(new File(backingDirectory, name.toString()));
    }

    /**
     * Produces Binding objects for listBindings, using each key it is given as the leaf name in
     * the bindings properties.
     */
    static class ObjectBindingEnumeration extends ObjectNameClassEnumeration {
        private final RefFSContext owner;
        private Context parentCtx;

        ObjectBindingEnumeration(RefFSContext owner,
                                 RefFSContext parentCtx,
                                 Properties bindings) {
            super(bindings, owner.environment);
            this.owner = owner;
            this.parentCtx = parentCtx;
        }

        protected Object nameToEnumerationObj(String key)
            throws NamingException {
            // First turns the stored Reference into an object, using no name or context.
            Object refObj = owner.getObjectFromBindings(key,
                                                   bindings,
                                                   owner.environment);
            try {
                Name cname = new CompositeName().add(key);
                // Then passes that result to NamingManager again, this time with the key as a
                // composite name and the parent context.
                Object answer =
                    NamingManager.getObjectInstance(refObj, cname,
                                                    parentCtx,
                                                    owner.environment);
                return new Binding(cname.toString(), answer);
            } catch (Exception e) {
                // Any failure goes to generateNamingException with the key; null is returned only
                // if that call returns normally.
                generateNamingException(e, key);
                return null;
            }
        }
    }

}
