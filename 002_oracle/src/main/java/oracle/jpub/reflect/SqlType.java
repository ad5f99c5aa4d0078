package oracle.jpub.reflect;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;
import oracle.jpub.VectorIterator;
import oracle.jpub.java.SqlName;
import oracle.jpub.mesg.JPubMessages;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.DefaultContext;

/*
   DESCRIPTION

   SQL types are names, not class references.  Keeping track of them is tricky
   because they may or may not be qualified, which schema they're in can change
   from time to time even though the user wouldn't have noticed, and if
   qualified SQL names didn't exist, they typically wouldn't matter.  For
   diagnostics, we have to remember the qualified or unqualified name that the
   user typed in; for connecting the SQL with the method call arguments, we
   have to use the unqualified name; for actually generating the code, we have
   to use the qualified name or disambiguate the names explicitly.  SQL names
   are case-insensitive, while Java names are case-sensitive.  Java names must
   not be keywords.  SQL names must not be keywords on the target platform.
*/

/**
 * <p>
 * This class is used for categorizing SQL types, type specification,
 * and the related information for JPub to process. It stores name,
 * type, version, and attribute information related to an SqlType 
 * instance.
 */
public class SqlType extends Type 
{
  /**
   * Null until sqlTypeInit runs. get, addSqlType and the registering constructor all use it, so
   * that call must come first. Built-in and user types share it, keyed by their SqlName.
   */
  private static Hashtable m_namedTypes;    // Specification objects by name
  
  /**
   * Several built-ins share a typecode: INTEGER, PLS_INTEGER and BINARY_INTEGER all use 4. Code
   * that needs the exact type must compare instances or names, not typecodes.
   */
  public static final SqlType BFILE_TYPE               = new SqlType("BFILE", -13);
  public static final SqlType BINARY_INTEGER_TYPE      = new SqlType("BINARY_INTEGER", 4);
  public static final SqlType BLOB_TYPE                = new SqlType("BLOB", 2004);
  public static final SqlType BOOLEAN_TYPE             = new SqlType("BOOLEAN", 1997);
  public static final SqlType CHAR_TYPE                = new SqlType("CHAR", 1);
  public static final SqlType CLOB_TYPE                = new SqlType("CLOB", 2005);
  public static final SqlType DATE_TYPE                = new SqlType("DATE", 91);
  public static final SqlType DECIMAL_TYPE             = new SqlType("DECIMAL", 3);
  public static final SqlType DOUBLE_PRECISION_TYPE    = new SqlType("DOUBLE PRECISION", 8);
  public static final SqlType FLOAT_TYPE               = new SqlType("FLOAT", 6);
  public static final SqlType FLOAT38TYPE              = new SqlType("FLOAT38", 2);
  public static final SqlType INTEGER_TYPE             = new SqlType("INTEGER", 4);
  public static final SqlType LONG_TYPE                = new SqlType("LONG", -4);
  public static final SqlType LONG_RAW_TYPE            = new SqlType("LONG RAW", -2);
  public static final SqlType NCHAR_TYPE               = new SqlType("NCHAR", 1997);
  public static final SqlType NUMBER_TYPE              = new SqlType("NUMBER", 2);
  public static final SqlType NUMERIC_TYPE             = new SqlType("NUMERIC", 2);
  public static final SqlType NVARCHAR2_TYPE           = new SqlType("NVARCHAR2", 1997);
  public static final SqlType PLS_INTEGER_TYPE         = new SqlType("PLS_INTEGER", 4);
  public static final SqlType PLSQL_RECORD_TYPE        = new SqlType("PL/SQL RECORD", 1997);
  public static final SqlType RAW_TYPE                 = new SqlType("RAW", -2);
  public static final SqlType REAL_TYPE                = new SqlType("REAL", 7);
  public static final SqlType REF_CURSOR_TYPE          = new SqlType("REF CURSOR", -10);
  public static final SqlType ROWID_TYPE               = new SqlType("ROWID", -8);
  public static final SqlType SMALLINT_TYPE            = new SqlType("SMALLINT", 5);
  public static final SqlType STRING_TYPE              = new SqlType("STRING", 12);
  public static final SqlType UROWID_TYPE              = new SqlType("UROWID", -8);
  public static final SqlType VARCHAR_TYPE             = new SqlType("VARCHAR", 12);
  public static final SqlType VARCHAR2_TYPE            = new SqlType("VARCHAR2", 12);

  /**
   * Typecode 1997 is shared by BOOLEAN, NCHAR, NVARCHAR2, PL/SQL RECORD and this entry. addSqlType
   * reports any registered type with that code as unsupported.
   */
  public static final SqlType UNKNOWN_TYPE             = new SqlType("<unknown type or type not found>", 1997);
  
  /**
   * Replaces both registries, discarding every type added before. The constants cannot register
   * themselves, because they are built during class initialization, before this method can have
   * created the table.
   */
  public static void sqlTypeInit() 
  {
    m_namedTypes = new Hashtable();
    m_userTypes  = new Vector();
    
    m_namedTypes.put(BFILE_TYPE.m_name, BFILE_TYPE);
    m_namedTypes.put(BINARY_INTEGER_TYPE.m_name, BINARY_INTEGER_TYPE);
    m_namedTypes.put(BLOB_TYPE.m_name, BLOB_TYPE);
    m_namedTypes.put(BOOLEAN_TYPE.m_name, BOOLEAN_TYPE);
    m_namedTypes.put(CHAR_TYPE.m_name, CHAR_TYPE);
    m_namedTypes.put(CLOB_TYPE.m_name, CLOB_TYPE);
    m_namedTypes.put(DATE_TYPE.m_name, DATE_TYPE);
    m_namedTypes.put(DECIMAL_TYPE.m_name, DECIMAL_TYPE);
    m_namedTypes.put(DOUBLE_PRECISION_TYPE.m_name, DOUBLE_PRECISION_TYPE);
    m_namedTypes.put(FLOAT_TYPE.m_name, FLOAT_TYPE);
    m_namedTypes.put(FLOAT38TYPE.m_name, FLOAT38TYPE);
    m_namedTypes.put(INTEGER_TYPE.m_name, INTEGER_TYPE);
    m_namedTypes.put(LONG_TYPE.m_name, LONG_TYPE);
    m_namedTypes.put(LONG_RAW_TYPE.m_name, LONG_RAW_TYPE);
    m_namedTypes.put(NCHAR_TYPE.m_name, NCHAR_TYPE);
    m_namedTypes.put(NUMBER_TYPE.m_name, NUMBER_TYPE);
    m_namedTypes.put(NUMERIC_TYPE.m_name, NUMERIC_TYPE);
    m_namedTypes.put(NVARCHAR2_TYPE.m_name, NVARCHAR2_TYPE);
    m_namedTypes.put(PLS_INTEGER_TYPE.m_name, PLS_INTEGER_TYPE);
    m_namedTypes.put(PLSQL_RECORD_TYPE.m_name, PLSQL_RECORD_TYPE);
    m_namedTypes.put(RAW_TYPE.m_name, RAW_TYPE);
    m_namedTypes.put(REAL_TYPE.m_name, REAL_TYPE);
    m_namedTypes.put(REF_CURSOR_TYPE.m_name, REF_CURSOR_TYPE);
    m_namedTypes.put(ROWID_TYPE.m_name, ROWID_TYPE);
    m_namedTypes.put(SMALLINT_TYPE.m_name, SMALLINT_TYPE);
    m_namedTypes.put(STRING_TYPE.m_name, STRING_TYPE);
    m_namedTypes.put(UROWID_TYPE.m_name, UROWID_TYPE);
    m_namedTypes.put(VARCHAR_TYPE.m_name, VARCHAR_TYPE);
    m_namedTypes.put(VARCHAR2_TYPE.m_name, VARCHAR2_TYPE);
    m_namedTypes.put(UNKNOWN_TYPE.m_name, UNKNOWN_TYPE);
  }
  
  /**
   * <p>Returns an <code>SqlName</code> object which represents the
   * name of the database type that this <code>SqlType</code> instance
   * represents.</p>
   *
   * @return an <code>SqlName</code> that denotes the name of the
   * database type represented by this <code>SqlType</code> instance.
   */
  public SqlName getSqlName() 
  {
    return (SqlName)m_name;
  }
  
  /**
   * <p>Tests whether this <code>SqlType</code> object is a REF
   * type.</p>
   *
   * @return <code>true</code> if and only if this
   * <code>SqlType</code> represents a REF type.
   */
  public boolean isRef() 
  {
    return getTypecode() == Types.REF;
  }
  
  /**
   * <p>Tests whether this <code>SqlType</code> object is an array
   * type.</p>
   *
   * @return <code>true</code> if and only if this
   * <code>SqlType</code> represents an array type.
   */
  public boolean isCollection() 
  { 
    return getTypecode() == Types.ARRAY;
  }
  
  /**
   * <p>Returns the <code>SqlType</code> object which has the
   * specified name.</p>
   *
   * @param sqlName a name of a database object
   * @return the <code>SqlType</code> object which is recorded with
   * this name, or null if there is no such <code>SqlType</code>
   */
  public static SqlType get(SqlName sqlName) 
  {
    // Exact lookup by SqlName. Returns null when absent, and fails if sqlTypeInit has not run.
    return (SqlType)m_namedTypes.get(sqlName);
  }

  private static Publisher m_publisher = null;
  
  // - find out what kind of SQL entity this is
  // - wrap it up in an SqlXXXType object, if it's a legal type
  // - add it to the registry
  // - add it to the user list only if generateMe is set
  public static SqlType addSqlType(SqlName sqlName,
                                   int     whatIsIt,
                                   boolean mustBeNew,
                                   boolean generateMe)
    throws SQLException, JPubException
  {
    // prime value
    SqlType result = null;
    
    // Exceptions go to this publisher when one exists. The method then returns whatever result
    // holds, which may be null or an already registered type.
    Publisher p = Publisher.getPublisher();
  
    try
    {
      SqlType t = (SqlType)m_namedTypes.get(sqlName);
      // An existing entry stays in result. For kinds other than IS_PACKAGE, IS_TYPE_OR_PACKAGE
      // and IS_TOPLEVEL, that skips the database lookups below and the existing type is returned.
      if (t != null)
      {
        result = t;                         // always return it...
        if (mustBeNew)                      // ...but throw if necessary
        {
          throw new JPubException(JPubMessages.duplicateType(t.toString()));
        }
        else if (t.getTypecode() == 1997)
        {
          throw new JPubException(JPubMessages.unsupportedType(t.toString()));
        }
        else
        {
          // drop through
        }
      }

      String schema = sqlName.getSchemaName();
      String type   = sqlName.getTypeName();
  
      // IS_TOPLEVEL skips all lookups. It always builds a fresh SqlToplevelType, which registers
      // itself and is listed for generation.
      if (whatIsIt == Publisher.IS_TOPLEVEL)
      {
        return new SqlToplevelType(sqlName);
      }  
      else if ((whatIsIt == Publisher.IS_TYPE_OR_PACKAGE) ||
               (whatIsIt == Publisher.IS_PACKAGE))
      {
        // IS_PACKAGE and IS_TYPE_OR_PACKAGE first try the name as a package. A match replaces any
        // existing entry under that name.
        ConnectionContext connCtx = DefaultContext.getDefaultContext();
        if (connCtx == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        
        ExecutionContext execCtx = connCtx.getExecutionContext();
        if (execCtx == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        SqlTypeCode stIter = null;
        // registerStatement and releaseStatement must pair on the same execution context, so
        // binding and execution run under its lock. The finally block releases it even if binding
        // or execution fails. The result set stays open until stIter.close.
        synchronized (execCtx) {
            // The last argument picks the statement within the profile entry, and each query in
            // this class uses its own index. Parameter 1 is the schema, 2 the type name.
            RTStatement stmt = execCtx.registerStatement(connCtx,
                             SqlType_SJProfileKeys.getKey(0), 0);
            try {
                stmt.setString(1, schema);
                stmt.setString(2, type);
                RTResultSet resultSet = execCtx.executeQuery();
                stIter = new SqlTypeCode(resultSet);
            } finally {
                execCtx.releaseStatement();
            }
        }
      
        // Any row means a package of that name exists. The row's content is not read.
        if (stIter.next()==true)
        {
          result = new SqlPackageType(sqlName);
        }


        stIter.close();

      }
      
      // IS_PACKAGE never falls back to an object or collection type. A result already set, whether
      // an existing entry or a package, also skips this lookup.
      if (result == null  &&  whatIsIt != Publisher.IS_PACKAGE)
      {
        ConnectionContext connCtx = DefaultContext.getDefaultContext();
        if (connCtx == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        
        ExecutionContext execCtx = connCtx.getExecutionContext();
        if (execCtx == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        SqlTypeCode stIter = null;
        synchronized (execCtx) {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                             SqlType_SJProfileKeys.getKey(0), 1);
            try {
                stmt.setString(1, schema);
                stmt.setString(2, type);
                RTResultSet resultSet = execCtx.executeQuery();
                stIter = new SqlTypeCode(resultSet);
            } finally {
                execCtx.releaseStatement();
            }
        }
        
        // Only the first row is read.
        if (stIter.next()==true)    // should only find at most 1...
        {
          String typeCode = stIter.TYPECODE();
          
          // Type codes other than OBJECT and COLLECTION leave result null, and that is reported as
          // not found below.
          if (typeCode.equals("OBJECT"))
          {
            result = new SqlObjectType(sqlName, generateMe);
          }
          else if (typeCode.equals("COLLECTION"))
          {
            result = new SqlArrayType(sqlName, generateMe);
          }
        }

        stIter.close();
      }
      
      if (result == null)
      {
        // IS_TYPE_OR_PACKAGE reports with tpNotFound, every other kind with typeNotFound.
        if (whatIsIt == Publisher.IS_TYPE_OR_PACKAGE)
        {
          throw new JPubException(JPubMessages.tpNotFound(sqlName.toString()));
        }
        else
        {
          throw new JPubException(JPubMessages.typeNotFound(sqlName.toString()));
        }
      }
    } 
    // hand exceptions to the publisher, if there is one
    catch (SQLException e)
    {
      // Without a publisher the exception propagates unchanged. With one, it is handled and the
      // method goes on to return result.
      if (p == null)
        throw e;
      else
        p.handleException(e);
    }
    catch (JPubException e)
    {
      if (p == null)
        throw e;
      else
        p.handleException(e);
    }

    return result;
  }
  
  // Add an <code>SqlType</code> with the given name, optionally
  // checking to make sure it has not already been added.
  // The resulting entry is added to the list of types to be generated.
  public static SqlType addSqlUserType(String  schema,
                                       String  type,
                                       int     whatIsIt,
                                       boolean mustBeNew) 
    throws SQLException, JPubException 
  {
    // Always listed for generation. Types reached through addSqlDBType are listed only when
    // transitive is set.
    return addSqlType(new SqlName(schema, type, false), whatIsIt,
                      mustBeNew, true);
  }
  
  // Add an <code>SqlType</code> with the given DB type name. It checks for
  // the database modifier REF and returns a reference to the type
  // (<code>SqlRefType</code>) if necessary; any other modifier yields
  // the PL/SQL RECORD type.
  public static SqlType addSqlDBType(SqlName sqlName,
                                     String  modifier) 
    throws SQLException, JPubException 
  {
    // A null or empty modifier gives a plain lookup as IS_TYPE, which only tries object and
    // collection types.
    if (modifier == null  ||   modifier.length() <= 0)
    {
      return addSqlType (sqlName, Publisher.IS_TYPE, false, m_transitive);
    }
    else if (modifier.equals("REF"))
    {
      // The REF wrapper is a new object on each call and is not registered; only the referenced
      // type is.
      SqlType t = addSqlType (sqlName, Publisher.IS_TYPE, false, m_transitive);
      return new SqlRefType (t);
    }
    else // PL/SQL RECORD
    {
      // Any other modifier, including a lower-case "ref", returns the shared PL/SQL RECORD
      // constant without touching the database or the registry.
      return PLSQL_RECORD_TYPE;
    }
  }
  
  /** 
   * <p>Returns the <code>SqlType</code> of given an SQL type name
   * and an oracle type. This method will create an instance of
   * <code>SqlType</code> if one is not already created.</p>
   *
   * @param schema an String representing the name of the schema that
   * contains this database type, or null if no such schema. 
   * @param type an String representing the name of the database type
   * that is to be found
   * @param modifier an String representing the Oracle proprietary
   * tags such as <code>REF</code> type 
   * @return an <code>SqlType</code> 
   */
  public static SqlType addSqlDBType(String  schema,
                                     String  type, 
                                     String  modifier) 
    throws SQLException, JPubException 
  {
    return addSqlDBType(new SqlName(schema, type, true), modifier);
  }
  
  // Add all <code>SqlType</code>s whose names are returned for the
  // given schema.
    public static void addAllTypes(String user)
            throws SQLException, JPubException 
    {
      SqlNameIter result = null;

      ConnectionContext connCtx = DefaultContext.getDefaultContext();
      if (connCtx == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      
      ExecutionContext execCtx = connCtx.getExecutionContext();
      if (execCtx == null) {
          RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      // The same user string is both the query's bind value and the schema of every type added.
      synchronized (execCtx) {
          RTStatement stmt = execCtx.registerStatement(connCtx,
                           SqlType_SJProfileKeys.getKey(0), 2);
          try {
              stmt.setString(1, user);
              RTResultSet resultSet = execCtx.executeQuery();
              result = new SqlNameIter(resultSet);
          } finally {
              execCtx.releaseStatement();
          }
      }
      
      try
      {
        while (result.next()==true)
        {
          // The empty modifier sends each name down the plain path, so each is listed for
          // generation only when transitive is set.
          addSqlDBType(user, result.TYPE_NAME(), "");
        }
      }
      finally
      {
        result.close();
      }
    }

  // Add a <code>SqlType</code> for each PL/SQL package in the given
  // schema, and a top-level type if the schema has top-level subprograms.
  public static void addAllPackages(String schema)
    throws SQLException, JPubException
  {
    SqlNameIter result = null;
    
    ConnectionContext connCtx = DefaultContext.getDefaultContext();
    if (connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
    
    ExecutionContext execCtx = connCtx.getExecutionContext();
    if (execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
    }
    synchronized (execCtx) {
        RTStatement stmt = execCtx.registerStatement(connCtx,
                         SqlType_SJProfileKeys.getKey(0), 3);
        try {
            stmt.setString(1, schema);
            RTResultSet resultSet = execCtx.executeQuery();
            result = new SqlNameIter(resultSet);
        } finally {
            execCtx.releaseStatement();
        }
    }
    
    // We give the Package types the schema's name...
    try
    {
      while (result.next()==true)
      {
        // IS_PACKAGE confines the lookup to packages. mustBeNew is false, so names already
        // registered raise no duplicate error.
        addSqlType (new SqlName(schema, result.TYPE_NAME(), true), Publisher.IS_PACKAGE,
                    false, true);
      }
    }
    finally
    {
      result.close();
    }

    // Top-level subprograms are gathered in one type with an empty
    // type name, whose Java name is derived from "TOPLEVEL".

    ConnectionContext connCtx1 = DefaultContext.getDefaultContext();
    if (connCtx1 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
    
    ExecutionContext execCtx1 = connCtx1.getExecutionContext();
    if (execCtx1 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
    }
    SqlCountIter countIter = null;
    synchronized (execCtx1) {
        RTStatement stmt = execCtx1.registerStatement(connCtx1,
                         SqlType_SJProfileKeys.getKey(0), 4);
        try {
            stmt.setString(1, schema);
            RTResultSet resultSet = execCtx1.executeQuery();
            countIter = new SqlCountIter(resultSet);
        } finally {
            execCtx1.releaseStatement();
        }
    }

    try
    {
      if (countIter.next()==true)
      {
        int count = countIter.ARG_COUNT();

        // The toplevel type is added only when the count is positive. mustBeNew is true, so a
        // second call for the same schema reports a duplicate.
        if (count > 0)
        {
          SqlType t = SqlType.addSqlUserType(schema, "",
                                             Publisher.IS_TOPLEVEL, true);
          // The SQL type name is empty, so the Java name comes from "TOPLEVEL" instead.
          String userName = SqlName.sqlIdToJavaId("TOPLEVEL", true);

          t.getSqlName().setJavaName("", userName, null);
        }
      }
    }
    finally
    {
      countIter.close();
    }
  }

  /**
   * Types constructed with generateMe set, in construction order. Null until sqlTypeInit runs.
   */
  private static Vector m_userTypes;
  
  // Types registered with generateMe set, i.e. the ones to generate code for.
  public static VectorIterator userTypes()
  {
    return new VectorIterator(m_userTypes);
  }
  
  private String m_version;

  /**
   * <p>Returns the version of this <code>SqlType</code> object. </p>
   *
   * @return a <code>String</code> representing the version of this <code>SqlType</code> object, or <code>null</code> if none was set.
   */
  public String getVersion() { return m_version; }

  /**
   * <p>Sets the version of this <code>SqlType</code> object.</p>
   *
   * @param version a <code>String</code> representing the version number of this <code>SqlType</code> object
   */
  public void setVersion(String version) { m_version = version; }
  

  /**
   * Null until the first addAttribute.
   */
  public Hashtable getAttributes() // Hashtable<dbName,javaName>
  { 
    return (Hashtable)getAnnotation();
  }

  public void addAttribute(String sqlField, String javaField)
  {
    // Normalised before use as key, so two spellings that dbify alike count as one field.
    String dbField = SqlName.dbifyName(sqlField);

    // The default Java name keeps the caller's spelling, not the dbified one.
    if (javaField == null)
      javaField = sqlField;

    Hashtable h = (Hashtable) getAnnotation();

    if (h == null) {
        h = new Hashtable();
        setAnnotation(h);
    }

    Object old = h.put(dbField, javaField);

    if (old != null)
      throw new IllegalArgumentException("Redeclaration of field " +
                                         dbField + " in " + this + "!");
  }

  /**
   * Passed as generateMe for types reached through addSqlDBType. False unless setTransitive is
   * called.
   */
  private static boolean m_transitive;

  public static void setTransitive(boolean transitive)
  { m_transitive = transitive; }

  /**
   * Registers the type under its name and, if <code>generateMe</code>
   * is set, adds it to the list of types to be generated.
   */
  protected SqlType(SqlName sqlName, int typecode, boolean generateMe)
  {
    // Registration overwrites any earlier entry of the same name, so get returns the latest object
    // built for it.
    super(sqlName, typecode, false);

    // A null name leaves the type out of both the registry and the generation list.
    if (sqlName != null) 
    {
      m_namedTypes.put(sqlName, this);
      
      if (generateMe)
      {
        m_userTypes.addElement(this);
      }
    }
  }
  
  // Allow pre-defined (But still possibly translatable) SqlTypes.
  private SqlType (String name, int typecode) 
  {
    // Not registered here; sqlTypeInit adds these built-ins.
    super(new SqlName(null, name, true), typecode, true);
  }

}
