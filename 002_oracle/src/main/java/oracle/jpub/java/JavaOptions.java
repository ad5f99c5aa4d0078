/*
 * Parses JPub command-line switches into the inherited option fields and turns -types and -sql
 * lists into GENERATE-style key text. processOptions handles the arguments in order, so a later
 * switch overwrites an earlier one. A -props file is read and its jpub. lines are fed back through
 * processOptions as extra switches. The type mapping is one bit field whose number, LOB, builtin
 * and user parts can each be replaced alone, and non-portable mixes get a warning. isFatal then
 * tells whether a bad switch left nothing to publish.
 */
package oracle.jpub.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;

import oracle.jpub.Options;
import oracle.jpub.Publisher;
import oracle.jpub.mesg.JPubMessages;

/**
 * The JPub options object. This object contains all options related to the JPub
 * tool.
 */
public class JavaOptions extends Options
{
  public JavaOptions(String[] args)
  {
    super(args, CASE_MIXED, Publisher.OBJECT_JDBC_MAP);
  }
  public boolean getTransitive()
  { return m_transitive;
  }
  /**
   * A bad switch is fatal only when -types, -sql and -input all left nothing set. An empty -types=
   * stores null, so it does not count.
   */
  public boolean isFatal()
  {
    return m_badOption && m_types == null
      && m_sql == null && m_inputfile == null;
  }

/*
 * Translate the -types or -sql switch options into GENERATE TYPE keys
 * as they would appear in a jpub namespace.
 * Handle the following:
 *   1.  generate type alias: `:'
 *         -types=dog:doug, ~cat:cat
 *         -sql=address:as1:address2
 *   2.  multiple aliases:  `,'
 *       in a -sql= spec.
 *         -sql=anim1:a1:a2, anim2
 *   3.  strings within double quotes protect `:' and `,'.
 *         -sql="dog:with:colons":________"cat"
 */
String typeifyTypes(String types, boolean isType)
{
  int len = types.length();
  // An empty list yields null, so a -types= or -sql= with nothing after it clears any earlier
  // value of that switch.
  if (len == 0) return null;

  // The capacity is only a starting size; the buffer grows as " AS " text and the GENERATE rewrite
  // are added.
  StringBuffer s = new StringBuffer(4*len + 2);
  s.append(isType ? "TYPE " : "SQL " );

  boolean quoting = false; // true inside double quotes
  int asPos = 0;          // > 0 if in an alias list
  for (int i = 0; i < len; i++)
  {
    char ch = types.charAt(i);
    if (ch == ':' && !quoting)
    {
      s.append(" AS ");
      // The first colon of an entry records where its "AS" begins, three back from the end. A
      // second colon rewrites that AS in place, e.g. address:as1:address2 becomes SQL address
      // GENERATE as1 AS address2.
      if (asPos <= 0)
        asPos = s.length() - 3;
      else
      {
        // Overwrite the A and S with G and E, then insert NERATE right after them, turning the
        // earlier AS into GENERATE.
        s.setCharAt(asPos++, 'G');
        s.setCharAt(asPos++, 'E');
        s.insert(asPos, "NERATE");
      }
    }
    else if (ch == ',' && !quoting)
    {
      // A comma ends the entry, so the next colon starts a fresh AS. A trailing comma adds no
      // empty prefix. Each later entry gets SQL even in a -types list, and the space after the
      // comma is copied, e.g. anim1:a1, anim2 gives SQL anim1 AS a1 SQL  anim2.
      asPos = 0;
      if (i + 1 < len)
        s.append(" SQL ");
    }
    else
    {
      s.append(ch);
      // Quote characters are copied to the output, and each one flips quoting, so colons and
      // commas between a pair are kept as text.
      if (ch == '"') quoting = !quoting;
    }
  }
  return s.toString();
}

/**
 * Matches the -case value in any letter case. An unknown value is reported and m_case keeps its
 * current setting.
 */
void setCase(String s)
{
  if (s.equalsIgnoreCase("same"))
    m_case = CASE_SAME;
  else if (s.equalsIgnoreCase("upper"))
    m_case = CASE_UPPER;
  else if (s.equalsIgnoreCase("lower"))
    m_case = CASE_LOWER;
  else if (s.equalsIgnoreCase("mixed"))
    m_case = CASE_MIXED;
  else System.err.println(JPubMessages.badCase(s));
}

/**
 * Prints the usage text to standard output; processOptions calls it for each unrecognized switch.
 */
public void explain()
{
  System.out.println(JPubMessages.version());
  System.out.println("");
  System.out.println(JPubMessages.typeDotJava());
  System.out.println(JPubMessages.refDotJava());
  System.out.println("");
  System.out.println(JPubMessages.invocation());
  System.out.println(JPubMessages.jpubOptions());
  System.out.println("");
  System.out.println(JPubMessages.requiredOption());
  System.out.println(JPubMessages.user());
  System.out.println("");
  System.out.println(JPubMessages.otherOptions());
  System.out.println(JPubMessages.inputfile());
  System.out.println(JPubMessages.inputfile2());
  System.out.println(JPubMessages.inputfile3());
  System.out.println(JPubMessages.inputfile4());
  System.out.println(JPubMessages.inputfile5());
  System.out.println("");
  System.out.println(JPubMessages.types());
  System.out.println(JPubMessages.types2());
  System.out.println(JPubMessages.types3());
  System.out.println(JPubMessages.types4());
  System.out.println(JPubMessages.types5());
  System.out.println(JPubMessages.types6());
  System.out.println("");
  System.out.println(JPubMessages.mappings());
  System.out.println(JPubMessages.mappings2());
  System.out.println(JPubMessages.builtintypes());
  System.out.println(JPubMessages.lobtypes());
  System.out.println(JPubMessages.numbertypes());
  System.out.println(JPubMessages.usertypes());
  System.out.println("");
  System.out.println(JPubMessages.caise());
  System.out.println(JPubMessages.dir());
  System.out.println(JPubMessages.driver());
  System.out.println(JPubMessages.defaultDriver());
  System.out.println(JPubMessages.encoding());
  System.out.println(JPubMessages.methods());
  System.out.println(JPubMessages.omitSchemaNames());
  System.out.println(JPubMessages.pakkage());
  System.out.println(JPubMessages.props());
  System.out.println(JPubMessages.url());
  System.out.println(JPubMessages.defaultUrl());
  System.out.println("");
}

public void processOptions(String[] args)
{
  for (int i = 0; i < args.length; i++)
  {
    // Only the copy used for matching switch names is lowercased. Values are cut from args[i] and
    // keep their case. The value checks for -methods, -mapping and similar switches are case
    // sensitive, so -methods=ALL is rejected.
    String arg = args[i].toLowerCase();
    if (arg.startsWith("-user="))
      processUser(args[i].substring("-user=".length()));
    else if (arg.startsWith("-input="))
      m_inputfile = args[i].substring("-input=".length());
    else if (arg.startsWith("-types="))
      m_types = typeifyTypes(args[i].substring("-types=".length()), true);
    else if (arg.startsWith("-sql="))
      m_sql = typeifyTypes(args[i].substring("-sql=".length()), false);
    else if (arg.startsWith("-encoding="))
      m_encoding = args[i].substring("-encoding=".length());
    else if (arg.startsWith("-outtypes="))
      outfname = args[i].substring("-outtypes=".length());
    else if (arg.startsWith("-props="))
    {
      // Trimmed lines of the named file that begin with jpub. become switches, e.g. jpub.dir=out
      // becomes -dir=out, and other lines are ignored. They are processed recursively at this
      // point, so they override earlier switches and are overridden by later ones.
      String props_fname = args[i].substring("-props=".length());
      File conffile = new File(props_fname);
      try (LineNumberReader lis = new LineNumberReader(
          new InputStreamReader(new FileInputStream(conffile))))
      {
        String line = null;
        Vector lvec = new Vector();
        while ((line = lis.readLine()) != null)
        {
          line = line.trim();
          if (!line.equals("") && line.startsWith("jpub."))
          {
            lvec.addElement("-" + line.substring("jpub.".length()));
          }
        }
        String[] props_options = new String[lvec.size()];
        for (int ii = 0; ii < lvec.size(); ii++)
          props_options[ii] = (String) lvec.elementAt(ii);
        processOptions(props_options);
      }
      catch (IOException exn)
      {
        // A read failure is reported and parsing goes on. Nothing from the file is applied, since
        // its switches run only after the whole file has been read.
        System.err.println(exn);
        System.err.println(JPubMessages.propRead(props_fname));
      }
    }
    else if (arg.startsWith("-dir="))
      directory = args[i].substring("-dir=".length());
    else if (arg.startsWith("-package="))
    {
      pakkage = args[i].substring("-package=".length());
      // The package name with dots turned into the platform path separator, e.g. a.b becomes a/b
      // on Unix-like systems.
      pakkageAsDir = pakkage.replace('.', File.separatorChar);
    }
    else if (arg.startsWith("-errors="))
      errfname = args[i].substring("-errors=".length());
    else if (arg.startsWith("-case="))
      setCase(args[i].substring("-case=".length()));
    else if (arg.equals("-omit_schema_names"))
      omitSchemaNames = SCHEMA_IF_NEEDED;
    else if (arg.startsWith("-driver="))
      driver = args[i].substring("-driver=".length());
    else if (arg.startsWith("-methods="))
    {
      String methodsString = args[i].substring("-methods=".length());
      // Each level accepts two spellings. An unknown value is reported and m_methods is left as it
      // was.
      if (methodsString.equals("all") || methodsString.equals("true"))
        m_methods = Publisher.METHODS_ALL;
      else if (methodsString.equals("named") || methodsString.equals("some"))
        m_methods = Publisher.METHODS_NAMED;
      else if (methodsString.equals("none") || methodsString.equals("false"))
        m_methods = Publisher.METHODS_NONE;
      else
        System.err.println(JPubMessages.badMethods(methodsString));
    }
    else if (arg.startsWith("-url="))
      url = args[i].substring("-url=".length());
    else if (arg.startsWith("-mapping="))
    {
      // -mapping replaces the whole mapping word, including number, LOB, builtin or user bits set
      // by an earlier -numbertypes or similar switch. Those switches refine the mapping only when
      // they come after it.
      String mappingString = args[i].substring("-mapping=".length());
      if (mappingString.equals("objectjdbc"))
        mapping = Publisher.OBJECT_JDBC_MAP;
      else if (mappingString.equals("oracle"))
        mapping = Publisher.ORACLE_MAP;
      else if (mappingString.equals("jdbc"))
        mapping = Publisher.JDBC_MAP;
      else if (mappingString.equals("bigdecimal"))
        mapping = Publisher.BIGDECIMAL_MAP;
      else
        System.err.println(JPubMessages.badMapping(mappingString));
    }
    else if (arg.startsWith("-numbertypes="))
    {
      String numberString = args[i].substring("-numbertypes=".length());
      int numberTypes;
      if (numberString.equals("objectjdbc"))
        numberTypes = Publisher.OBJECTJDBC_NUMBERTYPES;
      else if (numberString.equals("oracle"))
        numberTypes = Publisher.ORACLE_NUMBERTYPES;
      else if (numberString.equals("jdbc"))
        numberTypes = Publisher.JDBC_NUMBERTYPES;
      else if (numberString.equals("bigdecimal"))
        numberTypes = Publisher.BIGDECIMAL_NUMBERTYPES;
      else
      {
        System.err.println(JPubMessages.badNumberTypes(numberString));
        // On a bad value the current number bits are reused, so the merge below leaves mapping
        // unchanged.
        numberTypes = mapping & Publisher.NUMBERTYPES_MASK;
      }
      // Clear only the number-type bits and OR in the chosen ones, leaving the LOB, builtin and
      // user parts intact.
      mapping = (mapping & ~Publisher.NUMBERTYPES_MASK) | numberTypes;
    }
    else if (arg.startsWith("-lobtypes="))
    {
      String lobString = args[i].substring("-lobtypes=".length());
      int lobTypes;
      if (lobString.equals("oracle"))
        lobTypes = Publisher.ORACLE_LOBTYPES;
      else if (lobString.equals("jdbc"))
        lobTypes = Publisher.JDBC_LOBTYPES;
      else
      {
        System.err.println(JPubMessages.badLobTypes(lobString));
        lobTypes = mapping & Publisher.LOBTYPES_MASK;
      }
      // Same masked merge as for number types, applied to the LOB bits; the builtin and user
      // switches below follow the same pattern.
      mapping = (mapping & ~Publisher.LOBTYPES_MASK) | lobTypes;
    }
    else if (arg.startsWith("-builtintypes="))
    {
      String builtinString = args[i].substring("-builtintypes=".length());
      int builtinTypes;
      if (builtinString.equals("oracle"))
        builtinTypes = Publisher.ORACLE_BUILTINTYPES;
      else if (builtinString.equals("jdbc"))
        builtinTypes = Publisher.JDBC_BUILTINTYPES;
      else
      {
        System.err.println(JPubMessages.badBuiltinTypes(builtinString));
        builtinTypes = mapping & Publisher.BUILTINTYPES_MASK;
      }
      mapping = (mapping & ~Publisher.BUILTINTYPES_MASK) | builtinTypes;
    }
    else if (arg.startsWith("-usertypes="))
    {
      String userString = args[i].substring("-usertypes=".length());
      int userTypes;
      if (userString.equals("oracle"))
        userTypes = Publisher.ORACLE_USERTYPES;
      else if (userString.equals("jdbc"))
        userTypes = Publisher.JDBC_USERTYPES;
      else
      {
        System.err.println(JPubMessages.badUserTypes(userString));
        userTypes = mapping & Publisher.USERTYPES_MASK;
      }
      mapping = (mapping & ~Publisher.USERTYPES_MASK) | userTypes;
    }
    else if (arg.startsWith("-transitive="))
    {
      String transString = args[i].substring("-transitive=".length());
      // A value other than true or false is reported but, unlike an unknown switch, does not set
      // m_badOption.
      if (transString.equals("true"))
        m_transitive = true;
      else if (transString.equals("false"))
        m_transitive = false;
      else
        System.err.println(JPubMessages.badOption(args[i]));
    }
    else // Bad option
    {
      // An unknown switch prints the full usage and sets m_badOption for isFatal, and parsing
      // continues with the remaining arguments.
      explain();
      System.err.println(JPubMessages.badOption(args[i]));
      m_badOption = true;
    }
  }

  // Warn about some non portable combinations.
  if ((mapping & Publisher.USERTYPES_MASK) == Publisher.JDBC_USERTYPES
      && ((mapping & Publisher.LOBTYPES_MASK) == Publisher.ORACLE_LOBTYPES
          || (mapping & Publisher.NUMBERTYPES_MASK) == Publisher.ORACLE_NUMBERTYPES
          || (mapping & Publisher.BUILTINTYPES_MASK) == Publisher.ORACLE_BUILTINTYPES))
  {
    // Warns when JDBC user types are combined with Oracle LOB, number or builtin types. Each call
    // of processOptions makes this check, including the recursive call for -props, which checks
    // the mapping as it stands then.
    System.err.println(JPubMessages.nonPortableSQLData());
  }
}
}
