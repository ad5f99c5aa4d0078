/*
 * Produces Bindings whose objects come from RefFSContext.getObjectFromBindings, using the bindings
 * and environment fields inherited from the name-class enumeration.
 */
package com.sun.jndi.fscontext;

import java.util.Properties;

import javax.naming.Binding;
import javax.naming.NamingException;

class ObjectBindingEnumeration extends ObjectNameClassEnumeration  {

    public ObjectBindingEnumeration (Properties bindings) {

    }

    protected Object nameToEnumerationObj (String name) throws NamingException {
        Object obj = RefFSContext.getObjectFromBindings
            (name, this.bindings, this.environment);
        return new Binding(name, obj);
    }
}
