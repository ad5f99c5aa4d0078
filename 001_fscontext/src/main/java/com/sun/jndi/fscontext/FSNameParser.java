package com.sun.jndi.fscontext;

import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * Parses the names of a file-system context. Components are read left to right and separated by
 * "/", with no quoting or escapes, so the name's string form is the relative path itself.
 */
class FSNameParser implements NameParser {

    private static final Properties syntax = new Properties();
    static {
	syntax.put("jndi.syntax.direction", "left_to_right");
	syntax.put("jndi.syntax.separator", "/");
    }

    public Name parse (String name) throws NamingException {
	return new CompoundName(name, syntax);
    }
}
