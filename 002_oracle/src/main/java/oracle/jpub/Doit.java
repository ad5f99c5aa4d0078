/*
 * Runs one publishing session from parsed command-line options. It connects to the database, warns
 * when the driver lacks JDBC 2.0, and builds a Publisher. It then feeds that Publisher type names
 * from an input file and/or the types and sql options, or adds every type and package when none
 * are given, and finally publishes. Errors are printed to standard error rather than thrown. The
 * connection is always closed on the way out.
 */
package oracle.jpub;

import oracle.jpub.c.CIntypeParser;
import oracle.jpub.c.COptions;
import oracle.jpub.java.IntypeParser;
import oracle.jpub.java.JavaOptions;
import oracle.jpub.java.ParseException;
import oracle.jpub.mesg.JPubMessages;

import sqlj.util.io.UCode_CharStream;

public class Doit
{

    /**
     * The 'isC' flag is used to distinguish the C mode
     * and java mode. If true, this is C mode.
     */
    public static void main (String[] args, boolean isC)
    {
        String url = null;
        String driver = null;
        Options options = null;

        // The isC flag picks both the option parser here and, further down, the parser class and
        // output language. The options object is later cast to COptions or JavaOptions to match.
        options = (isC) ? new COptions(args) : new JavaOptions(args);
        if (options.isFatal())
            return;

        driver = options.getDriver();
        url = options.getUrl();
        Konnection conn = null;
        try {
            String user = options.getUser();
            // An empty user name stops the run before any connection attempt; the outer finally
            // still runs, but conn is still null then.
            if (user.length() <= 0)
            {
                System.err.println(JPubMessages.noUser());
                return;
            }
            String password = options.getPassword();
            try
            {
                // A failed connection is only printed here, and conn stays null, so the null check
                // below turns it into the user-facing message.
                conn = new Konnection (url, user, password, driver);
            }
            catch (Exception e)
            {
                System.err.println(e);
            }
            if (conn == null)
            {
                System.err.println(JPubMessages.cantConnect(user));
                return;
            }
            // Without JDBC 2.0, requested SQLData or LOB mappings only produce warnings; the run
            // continues.
            if (!conn.supportsJdbc2())
            {
                int mapping = options.getMapping();
                if ((mapping & Publisher.USERTYPES_MASK) == Publisher.JDBC_USERTYPES)
                    System.err.println(JPubMessages.noSQLData());
                if ((mapping & Publisher.LOBTYPES_MASK) == Publisher.JDBC_LOBTYPES)
                    System.err.println(JPubMessages.noLobTypes());
            }

            String encoding = options.getEncoding();

            Publisher publisher = null;
            try
            {
                // C mode always publishes transitively.
                publisher = new Publisher
                    (isC ? true : ((JavaOptions)options).getTransitive(),
                                  options.getOmitSchemaNames(),
                                  options.getCase(), options.getMapping(),
                                  options.getMethods(),
                                  (isC) ? Publisher.LANGUAGE_C : Publisher.LANGUAGE_SQLJ,
                                  options.getDir(), options.getPackage(),
                                  encoding);
            }
            catch (Exception e)
            {
                System.err.println(e.getMessage());
                return;
            }

            String inputFile = options.getInputfile();
            // getTypes and getSql return an empty string when unset, so with neither given this
            // string is two spaces, length 2. That is why the tests below use a length of 2 as the
            // threshold.
            String types = (isC) ? null : 
                (options.getTypes() + " " + options.getSql() + " ");
            // For example, with no input file and no types or sql options, types has length 2 and
            // everything in the schema is published.
            if((inputFile== null) && (isC || (types.length()<= 2)))
            {
                publisher.addAllTypes();
                publisher.addAllPackages();
            }
            else
            {
                java.io.InputStream input = null;
                try
                {
                    
                    // The input file is parsed before the command-line type list, so both can add
                    // entries to the same Publisher in one run.
                    if (inputFile!= null)
                    {
                        input = new java.io.FileInputStream(inputFile);
                        if (isC) {
                           CIntypeParser cParser = new  CIntypeParser (new UCode_CharStream(
                                    input,
                                        encoding,
                                        new JpubErrorLog()));
                           cParser.initParser (inputFile, (COptions)options);
                           cParser.CompilationUnit(publisher); 
                        } 
                        else
                        {
                           IntypeParser parser =  new IntypeParser (new UCode_CharStream(
                                    input,
                                        encoding,
                                        new JpubErrorLog()));
                            parser.initParser (inputFile);
                           parser.CompilationUnit(publisher); 
                        }
                    }

                    if (!isC && (types.length()>2))
                    {
                        IntypeParser parser =  new IntypeParser (new UCode_CharStream(
                               new java.io.StringReader(types), 
                               new JpubErrorLog()));
                        // inputFile may be null here when only the types or sql options were
                        // given.
                        parser.initParser (inputFile);
                        parser.CompilationUnit(publisher); 
                    }
                }
                catch (java.io.FileNotFoundException e)
                {
                    System.err.println(e);
                    System.err.println
                        (JPubMessages.inputfileNotFound(inputFile));
                }
                catch (ParseException e)
                {
                    // A parse error only prints the exception; the run goes on, so whatever was
                    // added before the error is still published below.
                    System.err.println( e );
                }
                finally
                {
                    // An IOException from close leaves this block and is reported by the outer
                    // catch as an internal error.
                    if (input != null)
                        input.close();
                }
            }
            // This is reached even after a missing input file or a parse error, because those are
            // caught above.
            publisher.publish (true);
        }
        catch (Exception ex)
        {
            // Anything not handled earlier, including failures inside publish, is reported here
            // instead of being propagated.
            System.err.println(JPubMessages.internalError(ex));
        }
        finally
        {
            if (conn != null)
                conn.close();
        }

    }

}
