/*
 * Exercises the file-system naming contexts over a temporary folder, opened through InitialContext
 * with either FSContextFactory, the plain view, or RefFSContextFactory, which also stores
 * references in a .bindings file. Each test builds its tree with TemporaryFolder and Context
 * calls, then checks lookups, listings, renames, binds and the files left on disk. The shared
 * hello Reference names StringFactory, so resolving it yields the String "hello", while listings,
 * renames and unbinds act on the stored reference itself.
 */
package com.sun.jndi.fscontext;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.*;
import javax.naming.spi.ObjectFactory;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FSContextTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Builds the String in a Reference's "value" address, so such a lookup gives no Reference. */
    public static class StringFactory implements ObjectFactory {
        /**
         * Returns the content of the "value" address of the Reference it is given; for hello that
         * is "hello".
         */
        public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable<?, ?> env) {
            return ((Reference) obj).get("value").getContent();
        }
    }

    /**
     * The class name java.lang.String is what list reports for a name bound to this reference; the
     * factory location is null, so the factory is found by its class name alone.
     */
    static Reference hello = new Reference("java.lang.String", new StringRefAddr("value", "hello"),
                                           StringFactory.class.getName(), null);

    /**
     * Each call makes a fresh InitialContext rooted at the same temporary folder, so a test can
     * open both views over one tree; the argument is the simple factory class name within
     * com.sun.jndi.fscontext.
     */
    Context open(String factory) throws NamingException {
        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.fscontext." + factory);
        env.put(Context.PROVIDER_URL, tmp.getRoot().toURI().toString());
        return new InitialContext(env);
    }

    /**
     * lookup("") gives back the root context, whose class shows which factory built it; the plain
     * view refuses to bind a Reference.
     */
    @Test public void initialContextFromEitherFactory() throws Exception {
        assertEquals(FSContext.class, open("FSContextFactory").lookup("").getClass());
        assertEquals(RefFSContext.class, open("RefFSContextFactory").lookup("").getClass());
        try {
            open("FSContextFactory").bind("r", hello);
            fail();
        } catch (OperationNotSupportedException expected) { }
    }

    @Test public void listAndListBindings() throws Exception {
        Context ctx = open("RefFSContextFactory");
        tmp.newFile("f.txt");
        ctx.createSubcontext("d");
        ctx.bind("r", hello);
        ctx.bind("d/s", new Reference("S"));
        // The listing maps each name to a class name: a plain file as java.io.File, a folder as
        // RefFSContext, a reference by its own class name; the reference bound inside d does not
        // show up in the root.
        Map<String, String> classes = new HashMap<>();
        for (NamingEnumeration<NameClassPair> e = ctx.list(""); e.hasMore(); ) {
            NameClassPair p = e.next();
            classes.put(p.getName(), p.getClassName());
        }
        assertEquals(File.class.getName(), classes.get("f.txt"));
        assertEquals(RefFSContext.class.getName(), classes.get("d"));
        assertEquals("java.lang.String", classes.get("r"));
        assertFalse(classes.containsKey("s"));
        // Only next(): first d's own .bindings file, then its reference s, not the root's r.
        NamingEnumeration<NameClassPair> e = ctx.list("d");
        e.next();
        assertEquals("s", e.next().getName());

        // listBindings resolves each object: a File, a RefFSContext, and r passed through
        // StringFactory to "hello".
        Map<String, Object> objects = new HashMap<>();
        for (NamingEnumeration<Binding> b = ctx.listBindings(""); b.hasMore(); ) {
            Binding binding = b.next();
            objects.put(binding.getName(), binding.getObject());
        }
        assertTrue(objects.get("f.txt") instanceof File);
        assertTrue(objects.get("d") instanceof RefFSContext);
        assertEquals("hello", objects.get("r"));
        NamingEnumeration<Binding> b = ctx.listBindings("d");
        b.next();
        // S names no factory, so the stored Reference comes back unresolved and compares equal to
        // a new one with the same class name and no addresses.
        assertEquals(new Reference("S"), b.next().getObject());
    }

    @Test public void lookup() throws Exception {
        Context ctx = open("RefFSContextFactory");
        File f = tmp.newFile("f.txt");
        ctx.createSubcontext("d");
        ctx.bind("r", hello);
        ctx.bind("d/s", new Reference("S"));
        // A path through d, or a lookup on the context returned for d, reaches the same reference;
        // a name never made gives NameNotFoundException.
        assertEquals(f, ctx.lookup("f.txt"));
        assertTrue(ctx.lookup("d") instanceof Context);
        assertEquals("hello", ctx.lookup("r"));
        assertEquals(new Reference("S"), ctx.lookup("d/s"));
        assertEquals(new Reference("S"), ((Context) ctx.lookup("d")).lookup("s"));
        try {
            ctx.lookup("missing");
            fail();
        } catch (NameNotFoundException expected) { }
    }

    /**
     * Subcontexts here are real directories, so "a/b" nests inside a; destroying a non-empty one
     * fails, and b has to go before a.
     */
    @Test public void createAndDestroySubcontexts() throws Exception {
        Context ctx = open("FSContextFactory");
        assertTrue(ctx.createSubcontext("a") instanceof FSContext);
        ctx.createSubcontext("a/b");
        assertTrue(new File(tmp.getRoot(), "a/b").isDirectory());
        try {
            ctx.createSubcontext("a");
            fail();
        } catch (NameAlreadyBoundException expected) { }
        try {
            ctx.destroySubcontext("a");
            fail();
        } catch (ContextNotEmptyException expected) { }
        ctx.destroySubcontext("a/b");
        ctx.destroySubcontext("a");
        assertFalse(new File(tmp.getRoot(), "a").exists());
    }

    @Test public void rename() throws Exception {
        Context ctx = open("RefFSContextFactory");
        tmp.newFile("f.txt");
        ctx.createSubcontext("d");
        ctx.rename("f.txt", "d/g.txt");
        assertTrue(new File(tmp.getRoot(), "d/g.txt").isFile());
        // The factory builds a String, which bind would refuse: the stored Reference moves.
        ctx.bind("r", hello);
        // After the move the old name r no longer resolves.
        ctx.rename("r", "d/r2");
        assertEquals("hello", ctx.lookup("d/r2"));
        try {
            ctx.lookup("r");
            fail();
        } catch (NameNotFoundException expected) { }
        try {
            // d/r2 exists only because of the rename just above, so moving d onto it is refused.
            ctx.rename("d", "d/r2");
            fail();
        } catch (NameAlreadyBoundException expected) { }
        try {
            ctx.rename("missing", "x");
            fail();
        } catch (NameNotFoundException expected) { }
        // The plain view refuses to rename onto an existing file, and both files stay.
        tmp.newFile("a.txt");
        try {
            open("FSContextFactory").rename("a.txt", "d/g.txt");
            fail();
        } catch (NameAlreadyBoundException expected) { }
        assertTrue(new File(tmp.getRoot(), "a.txt").isFile());
    }

    @Test public void bindRebindAndUnbindReferences() throws Exception {
        Context ctx = open("RefFSContextFactory");
        Reference ref = new Reference("Printer");
        ref.add(new StringRefAddr("url", "ipp://localhost/lp"));
        // One string and one binary address, so both kinds of content must survive being written
        // to .bindings and read back.
        ref.add(new BinaryRefAddr("key", new byte[] {0, 1, -2, 127}));
        ctx.bind("p", ref);
        File bindings = new File(tmp.getRoot(), ".bindings");
        assertTrue(bindings.isFile());
        assertEquals(ref, ctx.lookup("p"));
        try {
            // Binding a name already in use fails; rebind is the call that replaces.
            ctx.bind("p", ref);
            fail();
        } catch (NameAlreadyBoundException expected) { }
        // A rebind with fewer addresses leaves none of the old ones behind.
        Reference smaller = new Reference("Printer", new StringRefAddr("url", "ipp://localhost/lp2"));
        ctx.rebind("p", smaller);
        assertEquals(smaller, ctx.lookup("p"));
        ctx.unbind("p");
        // Unbinding the only binding removes the .bindings file itself, not just its entry.
        assertFalse(bindings.exists());
        try {
            ctx.lookup("p");
            fail();
        } catch (NameNotFoundException expected) { }
    }

    @Test public void bindReportsAFailedWriteOfTheBindingsFile() throws Exception {
        // Writing /proc/version fails with an I/O error, as on a full disk; reading it binds nothing.
        File failing = new File("/proc/version");
        // Skips the test where that file does not exist.
        Assume.assumeTrue(failing.isFile());
        // The link makes .bindings resolve to a file whose write fails, so bind must surface it as
        // a NamingException.
        Files.createSymbolicLink(new File(tmp.getRoot(), ".bindings").toPath(), failing.toPath());
        try {
            open("RefFSContextFactory").bind("p", new Reference("Printer"));
            fail();
        } catch (NamingException expected) { }
    }

    @Test public void contextIsReferenceableAndRebuiltByItsFactory() throws Exception {
        Context ctx = open("RefFSContextFactory");
        ctx.createSubcontext("d");
        tmp.newFile("d/x");
        // A context bound as an object is rebuilt on lookup as the same kind of context, still
        // seeing the files of d.
        ctx.bind("link", ctx.lookup("d"));
        ctx.bind("plain", open("FSContextFactory").lookup("d"));
        Context link = (Context) ctx.lookup("link");
        assertEquals(RefFSContext.class, link.getClass());
        assertTrue(link.lookup("x") instanceof File);
        assertEquals(FSContext.class, ctx.lookup("plain").getClass());
    }

    @Test public void nameParsingAndComposeName() throws Exception {
        Context ctx = open("RefFSContextFactory");
        // The parser splits on "/", giving three components.
        Name name = ctx.getNameParser("").parse("a/b/c");
        assertEquals(3, name.size());
        assertEquals("b", name.get(1));
        assertEquals("a/b/c", name.toString());
        Context d = ctx.createSubcontext("d");
        // composeName puts the prefix "a/b" in front of the name "c".
        assertEquals("a/b/c", d.composeName("c", "a/b"));
    }
}
