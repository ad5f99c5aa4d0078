package oracle.jpub;

import java.io.File;

/**
* The abstract class Options provides common options used by JPublisher.
*/

public abstract class Options 
{
  /* case options */
  public static final int CASE_SAME     = 1;
  public static final int CASE_UPPER    = 2;
  public static final int CASE_LOWER    = 3;
  public static final int CASE_MIXED    = 4;
  public static final int CASE_OPPOSITE = 5;

  /* schema names omission options */
  public static final int SCHEMA_ALWAYS      = 1;
  public static final int SCHEMA_IF_NEEDED   = 2;
  public static final int SCHEMA_FROM_INTYPE = 3;

  /**
  * Construct a Options object from the command line's arguments.
  * @param args command line options
  */
  public Options (String[] args, int def_case, int def_map)
  {
      // With no arguments, the usage is shown and the options are marked bad; the defaults below
      // are not applied and no option is parsed.
      if (args == null || args.length == 0) 
      {
      explain ();
      m_badOption = true;
      return;
      }

      // Defaults are set before parsing so that command-line options can override them.
      m_case = def_case;
      mapping = def_map;

      processOptions(args);
  }

  /**
  * Return the output case option.
  */
  public int getCase ()
  {
      return m_case;
  }

  /**
  * Return the output directory option.
  */
  public String getDir ()
  {
      return directory;
  }

  /**
  * Return the output methods option.
  */
  public int getMethods ()
  {
      return m_methods;
  }

  /**
  * Return the JDBC driver name.
  */
  public String getDriver ()
  {
      return driver;
  }

  /**
  * Return the mapping option.
  */
  public int getMapping ()
  {
      return mapping;
  }

  /**
  * Return the omit-schema-names option.
  */
  public int getOmitSchemaNames ()
  {
       return omitSchemaNames;
  }

  /**
  * Return the package name option.
  */
  public String getPackage ()
  {
      return pakkage;
  }

  /**
  * Return the database connection password option.
  */
  public String getPassword ()
  {
      return password;
  }

  /**
  * Return the input-file option.
  */
  public String getInputfile ()
  {
      return m_inputfile;
  }

  /**
  * Return the types option.
  */
  public String getTypes ()
  {
      // Returns "" rather than null so callers can concatenate the types text without a null
      // check.
      return (m_types == null) ? "" : m_types;
  }

  /**
  * Return the sql option.
  */
  public String getSql()
  {
      return (m_sql == null) ? "" : m_sql;
  }

  /**
  * Return the database connection URL option.
  */
  public String getUrl ()
  {
      return url;
  }

  /**
  * Return the database connection user option.
  */
  public String getUser ()
  {
      return user;
  }

  /**
  * Return the encoding option.
  */
  public String getEncoding()
  {
      return m_encoding;
  }

  /**
  * Compute and return the resolved output type file.
  */
  public File getOuttype ()
  {
      // Resolved once and cached; later changes to directory or outfname do not affect the
      // returned file. An empty directory means outfname is resolved relative to the working
      // directory.
      if (outtypes == null)
      {
      if (directory != null && directory.length() != 0)
          outtypes = new File (directory, outfname);
      else
          outtypes = new File (outfname);
      }
      return outtypes;
  }

  /**
  * Return true if something seriously went wrong during the
  * parsing of the options.
  */
  public abstract boolean isFatal ();

  /**
  * Explain the usage to the user.
  */
  public abstract void explain ();

  /**
  * Examine the parameters and set up the variables accordingly.
  * @param args command line arguments
  */
  public abstract void processOptions (String[] args);

  // OPTIONS

  protected int    m_case;
  protected String directory      = "";
  protected String driver         = "oracle.jdbc.driver.OracleDriver";
  protected String errfname;
  protected int    m_methods      = Publisher.METHODS_ALL;
  protected int    mapping;
  protected int    omitSchemaNames = SCHEMA_ALWAYS;
  protected String outfname;
  protected File   outtypes;
  protected String pakkage         = "";      // user-defined package
  protected String pakkageAsDir  = "";
  protected String password        = "";
  protected String m_inputfile;
  protected String m_sql;
  protected String m_types;
  protected String url       = "jdbc:oracle:oci8:@";
  protected boolean m_badOption  = false;
  /**
   * Falls back to 8859_1 only when the platform encoding property is not set.
   */
  protected String m_encoding = System.getProperty("file.encoding", "8859_1");
  protected String user            = "";      // user name

  protected boolean m_transitive= true;

  /**
  * Split a "user/password" string into the user and password options.
  */
  protected void processUser( String id_pass )
  {
      // Examples: "a/b" sets user "a" and password "b". "a" sets only the user. "a/" sets user "a"
      // and leaves the password unchanged. "/b" sets an empty user and password "b".
      int idx = id_pass.indexOf("/");
      if(idx < 0)
          user = id_pass;
      else
      {
          user = id_pass.substring(0, idx);

          if(idx + 1 < id_pass.length())
              password = id_pass.substring(idx + 1);
      }
  }

}
