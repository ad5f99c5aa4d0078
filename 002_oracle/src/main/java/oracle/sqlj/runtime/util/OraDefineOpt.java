package oracle.sqlj.runtime.util;

import sqlj.framework.error.ErrorLogWithLineNum;

/** 
 * 
 * Manages the optimization of column defines and of default
 * parameter sizes.
 * 
 */

public class OraDefineOpt
{
    // constants indicating capabilities of size parameter (#2)
    public static final int UNSIZABLE = -1; // no size is possible
    /**
     * getDefaultSizeAbility has a third result, 0, for types that can be defined but need no size
     * of their own.
     */
    public static final int VARIABLE_SIZE = 1; // size might matter

    private sqlj.runtime.profile.Profile m_profile;
    private java.sql.Connection m_conn;
    // original log
    private sqlj.framework.error.ErrorLog  m_origlog;
    // log that knows about linenumbers
    private sqlj.framework.error.ErrorLogWithLineNum m_log;
    // the sql operation module
    private sqlj.framework.checker.SQLOperation m_op;
    // do we do any optimization of cols
    private boolean m_optcols;
    // do we do any optimization of parameters
    private boolean m_optparams;

    private sqlj.framework.ClassResolver m_resolver;
    private sqlj.semantics.sql.SimpleCheckerImpl m_schecker;

    private sqlj.runtime.profile.EntryInfo m_entrySeen;
    private int[] m_columnDefines;
    private String[] m_columnDefineNames;

    //
    // Create new OraDefineOpt object, for optimizing number of columns
    // declaration and/or default column (parameter) sizes.
    // Is a no-op if 'optCols' is false.
    //
    OraDefineOpt(boolean    optCols,
		 boolean    optParams,
		 String     optParamDefaults,
		 sqlj.runtime.profile.Profile profile, 
		 java.sql.Connection online_context, 
		 sqlj.framework.error.ErrorLog log)
    {
	m_profile = profile;
	m_conn = online_context;
	m_origlog = log;
	// Entry-level warnings go through this wrapper so they carry the entry's line number; it
	// starts at 0 until determineColumnDefines sets the line.
	m_log = new sqlj.framework.error.ErrorLogWithLineNum(log); 
	m_log.setLineNum(0);

	m_optcols = optCols;
	m_optparams = optParams;
	m_resolver = new sqlj.framework.ide.DefaultClassResolver();

        m_schecker = new sqlj.semantics.sql.SimpleCheckerImpl();
        m_schecker.setCheckerOptions(new sqlj.semantics.sql.CheckerOptions());
        m_schecker.setSQLTypeProperties(new oracle.sqlj.checker.Oracle8TypeProperties());
	// Parsing runs before the online check, so option errors are reported even when column
	// optimization is later switched off.
	if (optParamDefaults != null)
	    parseOption(optParamDefaults);
	// Column defines come from describing the result set over a live connection; without one this
	// reports an error and turns column optimization off, so getColumnDefines returns null.
	if (m_optcols && online_context == null)
	{
	    m_origlog.addEntry(new sqlj.framework.error.JSError(oracle.sqlj.mesg.OraCustomizerErrors.optcols_requires_online()));
	    m_optcols = false;
	}
    }

    // not a no-op unless this is true
    boolean isOptCols() { return m_optcols; }
    // not a no-op unless this is true
    boolean isOptParams() { return m_optparams; }

    //
    // returns ptr to array of colItems to define
    //
    int[] getColumnDefines( sqlj.runtime.profile.EntryInfo e )
    {
	// Recomputes unless e is the same object as m_entrySeen; the result may be null.
	if ( e != m_entrySeen )
	    determineColumnDefines( e );
	return m_columnDefines;
    }

    //
    // returns ptr to array of named types used in defines
    //
    String[] getColumnDefineNames( sqlj.runtime.profile.EntryInfo e )
    {
	if ( e != m_entrySeen )
	    determineColumnDefines( e );
	return m_columnDefineNames;
    }

    //
    // compute column definition information for the entry's result set:
    // pairs of (type code, size) and the names of any named types
    //
    private void determineColumnDefines( sqlj.runtime.profile.EntryInfo e )
    {
	// Cleared first so every early exit (other role, null metadata, unsizable column,
	// SQLException) leaves null rather than the previous entry's results.
	m_columnDefines = null;
	m_columnDefineNames = null;
	int role = e.getRole( );
	
	// only entries with these roles are optimized
	if (isOptCols() &&
	    (role==sqlj.runtime.profile.EntryInfo.QUERY || 
	     role==sqlj.runtime.profile.EntryInfo.QUERY_FOR_ITERATOR ||
	     role==sqlj.runtime.profile.EntryInfo.SINGLE_ROW_QUERY ||
	     role==sqlj.runtime.profile.EntryInfo.UNTYPED_SELECT))
	{
	    // Messages logged while describing this entry point at its source line.
	    getLog().setLineNum(e.getLineNumber());

	    sqlj.framework.checker.SQLOperation op =
			    		new sqlj.runtime.profile.util.SQLOperationImplProfileBased(getLog(), e, m_profile, m_resolver, false);    
	    try 
	    {
		java.sql.ResultSetMetaData rsm = 
		    m_schecker.describeResultSet(m_log,
						 m_conn, op);
		if (rsm == null)
		    return;
		// A result set with no columns gets no defines.
		boolean valid = (rsm.getColumnCount() > 0);
		java.util.Vector typeNames = new java.util.Vector();
		// Two slots per column: type code, then size. Three columns give six ints.
		int size[] = new int[2 * rsm.getColumnCount() ];
		int j=0;
		// The loop stops at the first unsizable column, and then the whole entry gets no defines.
		for (int i =1; valid && i<=rsm.getColumnCount(); ++i)
		{
		    int type = rsm.getColumnType(i);
		    int defSize = getDefaultSizeAbility( type );
		    if (defSize == UNSIZABLE)
			valid = false; // can't do anything with it anyway
		    else {
			size[j] = type;
			// Only types in the code array record a size. A VARCHAR column with display size 30
			// gives {VARCHAR, 30}; an INTEGER column gives {INTEGER, 0}.
			size[j+1] = (defSize == VARIABLE_SIZE ? rsm.getColumnDisplaySize(i) : 0);
			// Names are kept only for REF, STRUCT and ARRAY, in column order, so their indexes do
			// not match column indexes.
			if (isNamedType(type))
			    typeNames.addElement( rsm.getColumnTypeName(i) );
		    }
		    // j moves two slots per column, keeping each column's pair at 2*(i-1).
		    ++j;
		    ++j;
		}

		if (valid) {
		    m_columnDefines = size;
		    // The names array stays null when no named types occur.
		    if (typeNames.size() > 0) {
			m_columnDefineNames = new String[typeNames.size() ];
			for (int i = 0; i<typeNames.size(); ++i)
			    m_columnDefineNames[i] = (String) typeNames.elementAt(i);
		    }
		}
	    }
	    catch (java.sql.SQLException exn)
	    {
		//
		// report the problem as a warning
		//
                getLog().addEntry(new sqlj.framework.error.Warning(
		    oracle.sqlj.mesg.OraCustomizerErrors.problem_determining_column_sizes(exn.toString()) ));
	    }
	}
    }

    //
    // parsing of optParamDefults argument
    //

    private static String sizeSeparator = ",;/|";
    /**
     * Only the first character is used.
     */
    private static String sizeIndicator = "(";
    
    //
    // Parse a list of "typename(size)" entries, where the typename may be
    // a prefix followed by "%", and apply each size to the matching types
    //
    private void parseOption(String defaults)
    {
	// Entries may be separated by any of , ; / |, e.g. "CHAR(10);RAW(20)".
	java.util.StringTokenizer st = 
	    new java.util.StringTokenizer(defaults.trim(), sizeSeparator);
	String tok; // current token 
	for ( ; st.hasMoreElements(); )
	{
	    tok = st.nextToken();
	    String orig_tok = tok; // original token
	    int idx;
		
	    // not of the form "typename(size)"?
	    if ((idx = tok.indexOf( sizeIndicator.charAt( 0 ))) < 0)
	    {
		// Parsing stops at the first bad entry; sizes from earlier entries stay applied.
		m_origlog.addEntry(new sqlj.framework.error.JSError(oracle.sqlj.mesg.OraCustomizerErrors.optparamdefaults_no_size( tok )));
		return;
	    }		
	    // "typename(size" --> no ")" ?
	    else if (tok.charAt( tok.length()-1 ) != ')')
	    {
		m_origlog.addEntry(new sqlj.framework.error.JSError(oracle.sqlj.mesg.OraCustomizerErrors.optparamdefaults_no_size( tok )));
		return;
	    }
	    // With ')' removed, everything after idx is the number.
	    tok = tok.substring( 0, tok.length()-1 ); // remove trailing )
	    String type = tok.substring(0,idx).trim(); // get type
	    int size = -1;
	    if (type.equals(""))
		size = 0; // "(size)" without a type name gets size 0
	    else
	    {
		// A non-number leaves size at -1 and is rejected below, as is any negative value.
		// "VARCHAR( 40 )" gives 40 after trimming.
		try { size = Integer.parseInt(tok.substring(idx+1).trim()); } // get size
		catch (NumberFormatException exn) {}
	    }
	    if (size==-1 || size<0)
	    {
		m_origlog.addEntry(new sqlj.framework.error.JSError(oracle.sqlj.mesg.OraCustomizerErrors.optparamdefaults_no_size( orig_tok )));
		return;
	    }		
	    
	    // apply the number
	    try {
		// An unknown type name throws, and is reported with the untrimmed token.
		setSize( type, size );
	    } 
	    catch (IllegalArgumentException exn)
	    {  // invalid type name
		m_origlog.addEntry(new sqlj.framework.error.JSError(oracle.sqlj.mesg.OraCustomizerErrors.optparamdefaults_invalid_type( orig_tok )));
		return;
	    }
	}
    }

    // Apply a size specification for a single type in optParamDefults; 
    // see also getDefaultSize

    private void setSize( String type, int size )
    {
	// CHAR_TYPE sets CHAR, VARCHAR and LONGVARCHAR at once; RAW_TYPE below sets the three binary
	// codes.
	if (type.equals("CHAR_TYPE"))
	{
	    for (int i=0; i<charType.length; ++i)
		defaultSize[ charToCode[i] ] = size;
	    return;
	}
	if (type.equals("RAW_TYPE"))
	{
	    for (int i=0; i<rawType.length; ++i)
		defaultSize[ rawToCode[i] ] = size;
	    return;
	}
	// "RAW" stands for both BINARY and VARBINARY
	if (type.equals("RAW"))
	{
	    // Plain RAW maps only to BINARY in rawType, so this case also sets VARBINARY.
	    setSize( "BINARY", size );
	    setSize( "VARBINARY", size );
	    return;
	}

       // A trailing % means prefix match: "LONG%" sets LONGVARCHAR (via LONGVARCHAR and LONG) and
       // LONGVARBINARY (via LONGVARBINARY and LONGRAW).
       boolean mult = type.endsWith("%");
       if (mult) // multiple types
       {   
           type = type.substring( 0, type.length()-1 ); // cut off the %
           // "R%", "RA%" and "RAW%" also set VARBINARY, as plain RAW does; a bare "%" matches
           // every name and sets all six sizes.
           if ("RAW".startsWith(type)) // prefix of RAW
           {
               setSize( "BINARY", size );
               setSize( "VARBINARY", size );
           }
       }
       
       // Several names may map to one code (VARCHAR and VARCHAR2); the size is simply written
       // again.
       boolean found = false;
       
       for (int i=0; i<charType.length; ++i)
           if (mult ? charType[i].startsWith(type) : charType[i].equals(type) )
           {
               defaultSize[ charToCode[i] ] = size;
               found = true;
           }
       
       for (int i = 0; i<rawType.length; ++i)
           if (mult ? rawType[i].startsWith(type) : rawType[i].equals(type) )
           {
               defaultSize[ rawToCode[i] ] = size;
               found = true;
           }                       
       
       if (!found)
           throw new IllegalArgumentException(); // type not found
    }
    
    // 
    // If returnDDefault is false, returns the default size configured for
    // the given type code (0 for types not in the code array).
    // If returnDDefault is true, returns VARIABLE_SIZE for types in the code
    // array, 0 for other sizable types and UNSIZABLE for all remaining types.
    //
    private int getDefaultSize(int typeCode, boolean returnDDefault)
    {
	// defaultSize is indexed in parallel with code.
	for (int i=0; i<code.length; ++i)
	    if (typeCode == code[i])
		return 
		    (returnDDefault ? 
		     VARIABLE_SIZE : // so need to define a size
		     defaultSize[i]);

	// types not included in the code array
	if (returnDDefault)
	{
	    // Types from the code array also appear here but have already returned above.
	    for (int i=0; i<sizableType.length; ++i)
		if (typeCode == sizableType[i])
		    return 0; // no size needs to be defined
	    return UNSIZABLE; // not in the list
	}
	else
	    return 0; // unknown types take no space   
    }

    /**
     * Configured size for the type; 0 if never set or not in the code array.
     */
    int getDefaultSize(int typeCode)
    { 
	return getDefaultSize( typeCode, false );
    }

    /**
     * VARIABLE_SIZE, 0 or UNSIZABLE; see the three-way result above.
     */
    int getDefaultSizeAbility(int typeCode)
    { 
	return getDefaultSize( typeCode, true);
    }

    private boolean isNamedType(int typeCode)
    {
	return typeCode == java.sql.Types.REF || typeCode == java.sql.Types.STRUCT ||
	    typeCode == java.sql.Types.ARRAY; 
    }




    // the array of type codes for which we keep default sizes;
    // the sizes are set through the optParamDefaults option
    private static int [] code = {
	java.sql.Types.CHAR,
	java.sql.Types.VARCHAR,
	java.sql.Types.LONGVARCHAR,
	java.sql.Types.BINARY,
	java.sql.Types.VARBINARY,
	java.sql.Types.LONGVARBINARY
    };

    // the default sizes for the code array of things we control

    private int[] defaultSize = new int[ code.length ];
 
    //
    // types that can be defined without a size of their own
    //
    private int[] sizableType = {
	java.sql.Types.BIT,
	java.sql.Types.TINYINT,
	java.sql.Types.SMALLINT,
	java.sql.Types.INTEGER,
	java.sql.Types.BIGINT,
	java.sql.Types.FLOAT,
	java.sql.Types.REAL,
	java.sql.Types.DOUBLE,
	java.sql.Types.NUMERIC,
	java.sql.Types.DECIMAL,
	java.sql.Types.CHAR,
	java.sql.Types.VARCHAR, 
	java.sql.Types.LONGVARCHAR,
	java.sql.Types.DATE,
	java.sql.Types.TIME,
	java.sql.Types.TIMESTAMP,
	java.sql.Types.BINARY,
	java.sql.Types.VARBINARY,
	java.sql.Types.LONGVARBINARY,
	java.sql.Types.NULL,
	java.sql.Types.BLOB,
	java.sql.Types.CLOB,
	oracle.jdbc.driver.OracleTypes.BFILE,
	java.sql.Types.ROWID,
	java.sql.Types.REF,
	java.sql.Types.ARRAY,
	java.sql.Types.STRUCT
    };

    //
    // Simple mapping of some type names to the code array above
    // Used for setting the size for that type
    //
    private static String[] charType   = { "CHAR", "VARCHAR",  "LONGVARCHAR",   "VARCHAR2",     "LONG"   };
    /**
     * Indexes into code and defaultSize: VARCHAR2 shares VARCHAR's slot, LONG shares
     * LONGVARCHAR's. Must stay parallel to charType.
     */
    private static int[]    charToCode = { 0,      1,           2,              1,              2        }; 

    private static String[] rawType    = {  "BINARY","VARBINARY","LONGVARBINARY","RAW",                  "LONGRAW"};
    /**
     * RAW shares BINARY's slot and LONGRAW shares LONGVARBINARY's. Must stay parallel to rawType.
     */
    private static int[]    rawToCode  = {  3,       4,            5,            3,                     5        };


    private ErrorLogWithLineNum getLog() { return m_log; }
}
