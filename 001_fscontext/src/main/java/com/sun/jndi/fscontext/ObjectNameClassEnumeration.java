/*
 * Enumerates the names bound in a Properties table, where each bound name is marked by a
 * "name/ClassName" key, and yields one NameClassPair per name. Names are collected once in the
 * constructor. hasMoreElements fetches each element ahead into cur, and nextElement hands it out.
 * Subclasses change the produced object by overriding nameToEnumerationObj.
 */
package com.sun.jndi.fscontext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

class ObjectNameClassEnumeration implements NamingEnumeration {

    Hashtable environment;
    Properties bindings;
    Vector names;
    Object cur;
    int size, pos;

    /**
     * This constructor leaves bindings and names null and size at zero, so the enumeration is
     * empty.
     */
    protected ObjectNameClassEnumeration() {
    }

    public ObjectNameClassEnumeration (Properties bindings,
                                       Hashtable environment) {
        this.environment = environment;
        pos = 0;
        size = 0;
        // Null bindings also give an empty enumeration.
        if (bindings!=null) {
            this.names = new Vector();
            this.bindings = bindings;
            Enumeration i = bindings.propertyNames();
            while (i.hasMoreElements()) {
                String name = (String)i.nextElement();
                if (name.endsWith("/ClassName")) {
                    // The name is cut at its first "/". For example, key "printer/ClassName" gives
                    // "printer", and key "a/b/ClassName" gives "a".
                    name = name.substring(0, name.indexOf("/"));
                    names.addElement(name);
                    size++;
                }
            }
        }
    }

    public void close() throws NamingException {
    }

    public boolean hasMore () throws NamingException {
        return hasMoreElements();
    }

    public boolean hasMoreElements() {
        if (cur != null)
            return true;
        while (pos < size) {
            try {
                // A NamingException for one name is swallowed, and that name is skipped while the
                // loop continues.
                cur = nameToEnumerationObj((String)names.elementAt(pos++));
                return true;
            } catch (NamingException e) {
            }
        }
        return false;
    }

    protected Object nameToEnumerationObj (String name) throws NamingException{

        /*
         * Error if there isn't a class name.
         */
        String className = bindings.getProperty(name + "/ClassName");
        // A missing class name makes the caller skip this entry.
        if (className == null)
            throw new NameNotFoundException(name);

        /*
         * Return a name/class of the item's name and class name.
         */
        return new NameClassPair(name, className);
    }

    /**
     * This method never throws; at the end of the enumeration it returns null rather than raising
     * NoSuchElementException.
     */
    public Object next() throws NamingException {
        return nextElement();
    }

    /**
     * Returns the element fetched ahead, fetching it first if needed; null once there are no more.
     */
    public Object nextElement() {
        hasMoreElements();
        Object tmp = cur;
        cur = null;
        return tmp;
    }

}
