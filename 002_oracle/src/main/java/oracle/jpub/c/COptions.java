/*
 * Parses command-line and configuration-file options for C code generation into inherited Options
 * fields and this class's own code, header file, init file and init function fields.
 * processOptions matches each argument's lowercased "key=" prefix and passes the original-case
 * value to a setter or straight into a field. A config= argument feeds the file's non-blank lines
 * back through processOptions as further arguments. An unrecognised argument prints the usage
 * text, reports the option and sets m_badOption, which isFatal returns. The IsDefault flags record
 * explicit settings so the IfDefault setters never override them.
 */
package oracle.jpub.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;

import oracle.jpub.Options;
import oracle.jpub.Publisher;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.OTTMessages;

public class COptions extends Options
{
  // code generation types
  public static final int CODE_C      = 1;
  public static final int CODE_ANSI_C = 2;
  public static final int CODE_KR_C   = 3;

  /**
   * Set only by setCode; if no valid code= option is seen it keeps Java's default 0, which equals
   * none of the CODE_ constants.
   */
  protected int     m_code;
  protected String  m_hfile;
  protected String  m_initfile;
  protected String  m_initfunc;

  /**
   * These start true and are cleared by the matching explicit setter; the IfDefault methods act
   * only while their flag is still true.
   */
  protected boolean caseIsDefault     = true;
  protected boolean initfileIsDefault = true;
  protected boolean initfuncIsDefault = true;

  public COptions(String[] args)
  {
    super(args, CASE_SAME, Publisher.C_TYPES);
  }

  // getter methods for the options...

  public boolean isFatal()
  {
    // True once processOptions has met any argument whose key it does not recognise; a bad value
    // for a known key such as case= or code= only prints a message and leaves this false.
    return m_badOption;
  }

  public int getCode()           { return m_code;       }
  public String getErrFname()    { return errfname;     }
  public String getHfile()       { return m_hfile;      }
  public String getInitFile()    { return m_initfile;   }
  public String getInitFunc()    { return m_initfunc;   }

  // setter methods for options...

  void setCase(String s)
  {
    // Matching ignores case, so "Upper" and "UPPER" both select CASE_UPPER; an unknown value
    // prints a message and leaves m_case as it was.
    if (s.equalsIgnoreCase("same"))          m_case = CASE_SAME;
    else if (s.equalsIgnoreCase("upper"))    m_case = CASE_UPPER;
    else if (s.equalsIgnoreCase("lower"))    m_case = CASE_LOWER;
    else if (s.equalsIgnoreCase("opposite")) m_case = CASE_OPPOSITE;
    else System.err.println(OTTMessages.badCase(s));
    // Cleared even when the value was rejected, so after any case= option a later setCaseIfDefault
    // call no longer changes m_case.
    caseIsDefault = false;
  }

  private void setSchema(String s)
  {
    // An unrecognised value only prints a message; omitSchemaNames keeps its previous value.
    if (s.equalsIgnoreCase("always"))          omitSchemaNames = SCHEMA_ALWAYS;
    else if (s.equalsIgnoreCase("if_needed"))  omitSchemaNames = SCHEMA_IF_NEEDED;
    else if (s.equalsIgnoreCase("from_intype")) omitSchemaNames = SCHEMA_FROM_INTYPE;
    else System.err.println(OTTMessages.badSchema(s));
  }

  private void setCode(String s)
  {
    // An unrecognised value only prints a message, leaving m_code unchanged (still 0 if never
    // set).
    if (s.equalsIgnoreCase("c"))          m_code = CODE_C;
    else if (s.equalsIgnoreCase("ansi_c"))   m_code = CODE_ANSI_C;
    else if (s.equalsIgnoreCase("kr_c"))     m_code = CODE_KR_C;
    else System.err.println(OTTMessages.badCode(s));
  }

  protected void setInitfile(String s)
  {
    m_initfile = s;
    // Marks the init file as user-chosen so setInitfileIfDefault will not replace it.
    initfileIsDefault = false;
  }

  protected void setInitfunc(String s)
  {
    m_initfunc = s;
    initfuncIsDefault = false;
  }

  public void setCaseIfDefault(String s)
  {
    // Applies s only when no case= option has run; for example, after "case=upper" a call with
    // "lower" does nothing.
    if (caseIsDefault)
      setCase(s);
  }

  public void setInitfileIfDefault(String s)
  {
    // Replaces the init file only if neither initfile= nor an earlier call has set it.
    if (initfileIsDefault)
      setInitfile(s);
  }

  public void setInitfuncIfDefault(String s)
  {
    // Replaces the init function only if neither initfunc= nor an earlier call has set it.
    if (initfuncIsDefault)
      setInitfunc(s);
  }

  public void explain()
  {
    // Fixed strings substituted into the version and system-default lines of the usage text.
    String genDate =      "gendate";
    String sysConfig =    "/vobs/oracle/precomp/admin/ottcfg.cfg";

    System.out.println("");
    System.out.println(OTTMessages.version(genDate));
    System.out.println("");
    System.out.println(OTTMessages.copyright());
    System.out.println("");
    System.out.println(OTTMessages.systemDef(sysConfig));
    System.out.println("");
    // After the banner, one or two message lines are printed per option, in alphabetical order of
    // option name.
    System.out.println(OTTMessages.heading());
    System.out.println(OTTMessages.headingLine());
    System.out.println(OTTMessages.kase());
    System.out.println(OTTMessages.case2());
    System.out.println(OTTMessages.code());
    System.out.println(OTTMessages.config());
    System.out.println(OTTMessages.config2());
    System.out.println(OTTMessages.errtype());
    System.out.println(OTTMessages.errtype2());
    System.out.println(OTTMessages.hfile());
    System.out.println(OTTMessages.hfile2());
    System.out.println(OTTMessages.initfile());
    System.out.println(OTTMessages.initfile2());
    System.out.println(OTTMessages.initfunc());
    System.out.println(OTTMessages.intype());
    System.out.println(OTTMessages.outdir());
    System.out.println(OTTMessages.outdir2());
    System.out.println(OTTMessages.outtype());
    System.out.println(OTTMessages.schemaNames());
    System.out.println(OTTMessages.userid());
    System.out.println("");
  }

  public void processOptions(String[] args)
  {
    for(int i=0; i<args.length; i++)
    {
      // Only the key test uses the lowercased copy; values are cut from the original args[i], so
      // "HFILE=Out.h" matches "hfile=" and stores "Out.h" with its case kept.
      String arg = args[i].toLowerCase();

      if (arg.startsWith("case="))               setCase(args[i].substring("case=".length()));
      else if (arg.startsWith("code="))            setCode(args[i].substring("code=".length()));
      else if (arg.startsWith("config="))
      {
        String props_fname = args[i].substring("config=".length());
        File conffile = new File(props_fname);
        // The reader stays open while the nested processOptions call runs and is closed by
        // try-with-resources afterwards, even if that call throws.
        try (LineNumberReader lis =
               new LineNumberReader(new InputStreamReader(new FileInputStream(conffile))))
        {
          String            line = null;
          Vector            lvec = new Vector();
          while ((line = lis.readLine()) != null)
          {
            // Each trimmed, non-empty line becomes one whole argument, so "  code=ansi_c  " is
            // processed as "code=ansi_c".
            line = line.trim();
            if (!line.equals(""))
              lvec.addElement(line);
          }
          String[] props_options = new String[lvec.size()];
          for(int ii=0; ii<lvec.size(); ii++)
          {
            props_options[ii] = (String) lvec.elementAt(ii);
          }
          // The file's options take effect at the config= argument's position, so arguments after
          // it override them and arguments before it are overridden by them.
          processOptions(props_options);
        }
        catch (IOException exn)
        {
          // A read failure prints the exception and a message but does not set m_badOption, and
          // the loop continues with the next argument.
          System.err.println(exn);
          System.err.println(OTTMessages.configRead(props_fname));
        }
      }
      else if (arg.startsWith("errtype="))         errfname = args[i].substring("errtype=".length());
      else if (arg.startsWith("hfile="))           m_hfile = args[i].substring("hfile=".length());
      else if (arg.startsWith("initfile="))        setInitfile(args[i].substring("initfile=".length()));
      else if (arg.startsWith("initfunc="))        setInitfunc(args[i].substring("initfunc=".length()));
      else if (arg.startsWith("intype="))          m_inputfile = args[i].substring("intype=".length());
      else if (arg.startsWith("outdir="))          directory = args[i].substring("outdir=".length());
      else if (arg.startsWith("outtype="))      outfname = args[i].substring("outtype=".length());
      else if (arg.startsWith("schema_names=")) setSchema(args[i].substring("schema_names=".length()));
      else if (arg.startsWith("userid="))       processUser(args[i].substring("userid=".length()));
      else
      {
        // The full usage text is printed for every unrecognised argument, and the loop carries on
        // so later arguments are still applied.
        explain();
        System.err.println(JPubMessages.badOption(args[i]));
        m_badOption = true;
      }
    }
  }
}
