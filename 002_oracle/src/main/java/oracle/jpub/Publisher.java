package oracle.jpub;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.c.CMap;
import oracle.jpub.c.CWriter;
import oracle.jpub.c.FieldAccessor;
import oracle.jpub.java.ArrayAccessor;
import oracle.jpub.java.CustomAccessor;
import oracle.jpub.java.InterfaceWriter;
import oracle.jpub.java.JavaArrayWriter;
import oracle.jpub.java.JavaMap;
import oracle.jpub.java.JavaName;
import oracle.jpub.java.JavaObjectWriter;
import oracle.jpub.java.JavaPackageWriter;
import oracle.jpub.java.JavaRefWriter;
import oracle.jpub.java.JavaWriter;
import oracle.jpub.java.SqlAccessor;
import oracle.jpub.java.SqlName;
import oracle.jpub.java.SqljMethodWriter;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.reflect.SqlType;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.DefaultContext;
import sqlj.util.io.OracleOutputStreamWriter;

/**
 * <p>
 * This is the external interface to JPub, for use in generating code.
 */

public class Publisher
{
  /**
   * Constant used to specify that no methods should be generated in the Java
   * type (only attribute accessors will be).
   */
  public static final int METHODS_NONE = 0;

  /**
   * Constant used to specify that only named methods should be generated in
   * the Java type.
   */
  public static final int METHODS_NAMED = 1;

  /**
   * Constant used to specify that all methods should be generated in the Java
   * type.
   */
  public static final int METHODS_ALL = 2;

  /**
   * Constant used to specify that the args in the addTypeOrPackage() method
   * are for a type.
   * @see #addTypeOrPackage
   * @see #publish
   */
  public static final int IS_TYPE = 1;

  /**
   * Constant used to specify that the args in the addTypeOrPackage() method
   * are for a package.
   * @see #addTypeOrPackage
   * @see #publish
   */
  public static final int IS_PACKAGE = 2;

  /**
   * Constant used to specify that the args in the addTypeOrPackage() method
   * are for a type or a package.
   * @see #addTypeOrPackage
   * @see #publish
   */
  public static final int IS_TYPE_OR_PACKAGE = 3;

  /**
   * Constant used for top-level items.
   */
  public static final int IS_TOPLEVEL = 6;

  /*
   * The mapping constants below are bit fields, so they can be bitwise ORed
   * together.
   */

  /**
   * Constant used to specify that output C code should be generated.
   * @see #publish
   */
  public static final int LANGUAGE_C = 0;

  /**
   * Constant used to specify that output Java code should be generated.
   * @see #publish
   */
  public static final int LANGUAGE_SQLJ = 1;

  /**
   * Constant used to specify that Java classes should not implement any extra
   * Oracle interface (no SQLData or CustomDatum).
   */
  public static final int IMPLEMENTS_NONE = 0;

  /**
   * Constant used to specify that Java classes should implement the
   * CustomDatum interface.
   */
  public static final int IMPLEMENTS_CUSTOMDATUM = 1;

  /**
   * Constant used to specify that Java classes should implement the SQLData
   * interface.
   */
  public static final int IMPLEMENTS_SQLDATA = 2;

  /**
   * Constant used to specify the mapping for Oracle numbers to java types.
   */
  public static final int ORACLE_NUMBERTYPES = 0;

  /**
   * Constant used to specify the mapping for Oracle numbers to java types.
   */
  public static final int JDBC_NUMBERTYPES = 1;

  /**
   * Constant used to specify the mapping for Oracle numbers to java types.
   */
  public static final int OBJECTJDBC_NUMBERTYPES = 2;

  /**
   * Constant used to specify the mapping for Oracle numbers to java types.
   */
  public static final int BIGDECIMAL_NUMBERTYPES = 3;

  /**
   * Constant used to specify the mapping for Oracle LOBs to java types.
   */
  public static final int ORACLE_LOBTYPES    = (0 << 2);

  /**
   * Constant used to specify the mapping for Oracle LOBs to java types.
   */
  public static final int JDBC_LOBTYPES      = (1 << 2);

  /**
   * Constant used to specify the mapping for Oracle scalar builtins to java types.
   */
  public static final int ORACLE_BUILTINTYPES    = (0 << 3);

  /**
   * Constant used to specify the mapping for Oracle scalar builtins to java types.
   */
  public static final int JDBC_BUILTINTYPES      = (1 << 3);

  /**
   * Constant used to specify the mapping for Oracle user types to objects.
   */
  public static final int ORACLE_USERTYPES   = (0 << 4);

  /**
   * Constant used to specify the mapping for Oracle user types to objects.
   */
  public static final int JDBC_USERTYPES     = (1 << 4);

  /**
   * Constant used to specify that the target language for the object should be C.
   */
  public static final int C_TYPES = (1 << 5);

  /**
   * Mask for number types
   */
  public static final int NUMBERTYPES_MASK = 3;

  /**
   * Mask for LOBtypes
   */
  public static final int LOBTYPES_MASK = (1 << 2);

  /**
   * Mask for built-in types
   */
  public static final int BUILTINTYPES_MASK = (1 << 3);

  /**
   * Mask for user-defined types
   */
  public static final int USERTYPES_MASK = (1 << 4);

  /**
   * Composition of object JDBC number types and JDBC builtin types.
   */
  public static final int OBJECT_JDBC_MAP = OBJECTJDBC_NUMBERTYPES |
    JDBC_BUILTINTYPES;

  /**
   * Composition of JDBC number types and JDBC builtin types.
   */
  public static final int JDBC_MAP= JDBC_NUMBERTYPES |
    JDBC_BUILTINTYPES;

  /**
   * Composition of big decimal number types and JDBC builtin types.
   */
  public static final int BIGDECIMAL_MAP = BIGDECIMAL_NUMBERTYPES |
    JDBC_BUILTINTYPES;

  /**
   * Composition of Oracle mapping types.  This must be zero.
   */
  public static final int ORACLE_MAP = ORACLE_NUMBERTYPES | ORACLE_LOBTYPES |
    ORACLE_BUILTINTYPES;

  /**
   * Create an Publisher object for the given database connection, with the
   * given default Java package name, and default methods specification
   * (defined using some of the above constants).
   * @param transitive whether referenced types are published as well
   * @param useSchemaNames whether to include SQL schema name in the generated
   * Java or C
   * @param behaviour output lower, upper, or same case
   * @param mapping numeric mapping type(see above)
   * @param methods methods mapping type(see above)
   * @param targetLanguage Java or C
   * @param directory directory
   * @param defaultJavaPackage default Java package
   * @param encoding encoding of the Java file
   */

  public Publisher (boolean transitive, int useSchemaNames, int behaviour,
    int mapping, int methods, int targetLanguage, String directory,
    String defaultJavaPackage, String encoding) throws SQLException, JPubException
  {
    SqlType.sqlTypeInit();
    m_omitSchemaNames = useSchemaNames;
    SqlName.setCase(behaviour);
    m_mapping = mapping;
    m_methods = methods;
    m_directory = directory;
    m_package = defaultJavaPackage;
    m_userTypes = mapping & USERTYPES_MASK;
    if (targetLanguage == LANGUAGE_C) {
      m_extension = "";
    } else if (targetLanguage == LANGUAGE_SQLJ) {
      m_extension = (m_methods == METHODS_NONE) ? "java" : "sqlj";
      JavaName.setDefaultPackage(m_package);
    } else {
      throw new JPubException(JPubMessages.badArgument(6));
    }
    m_packageAsDir = m_package.replace('.', File.separatorChar);
    m_encoding = encoding;

    ConnectionContext
        __sJT_connCtx = DefaultContext.getDefaultContext();
    if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
    ExecutionContext __sJT_execCtx = __sJT_connCtx.getExecutionContext();
    if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
    UserIter iter;
    synchronized (__sJT_execCtx)
    {
      __sJT_execCtx.registerStatement(__sJT_connCtx, Publisher_SJProfileKeys.getKey(0), 0);
      try
      {
        RTResultSet __sJT_result = __sJT_execCtx.executeQuery();
        iter =
          new UserIter(__sJT_result);
      }
      finally
      {
        __sJT_execCtx.releaseStatement();
      }
    }
    if (iter.next())
      m_sqlSchema = iter.USER();
    else
      m_sqlSchema = "";
    iter.close();

    if (m_sqlSchema.equals("")) throw new JPubException(JPubMessages.cantGetSchemaName());
    SqlName.setDefaultSchema(m_sqlSchema);
    SqlType.setTransitive(transitive);
  }

  /**
   * Add a selected name to the list of names to be written.  A SqlType is
   * looked up or created, and its SqlName is given the Java names.
   * @param schema  SQL schema owning the type or package
   * @param sqlName  SQL name of the type or package
   * @param javaDeclarationName  java name of the type or package to be used in
   * declarations
   * @param javaUseName  java name of the type or package to be used in uses
   * @param whatIsIt  IS_TYPE, IS_PACKAGE or IS_TYPE_OR_PACKAGE
   */
  public void addTypeOrPackage (String schema,
      String sqlName,
      String javaDeclarationName,
      String javaUseName,
      int whatIsIt)
    throws SQLException, JPubException
  {
    m_currSqlType = SqlType.addSqlUserType(schema, sqlName,
      whatIsIt,
      true);
    SqlName name = m_currSqlType.getSqlName();
    name.setJavaName("", javaUseName, javaDeclarationName);
  }

  /**
   * Add a selected name to an existing SqlType as an attribute.
   * @param sqlName  SQL name of the attribute
   * @param javaName  java name to be used in declarations
   * @throws SQLException
   * @throws JPubException  when no current SqlType exists
   */
  public void addAttribute ( String sqlName, String javaName,
      String javaType )
    throws SQLException, JPubException
  {
    if (m_currSqlType == null)
      throw new JPubException(JPubMessages.memberWOType(sqlName));
    m_currSqlType.addAttribute(sqlName, javaName);
  }
  /**
   * Add a selected name to an existing SqlType as a method.
   * @throws SQLException
   * @throws JPubException  when no current SqlType exists
   */
  public void addMethod ( String sqlName, String javaName,
      String javaResultType,
      String [] sqlArgumentTypes,
      String [] javaArgumentNames,
      String [] javaArgumentTypes)
    throws SQLException, JPubException
  {
    if (m_currSqlType == null)
      throw new JPubException(JPubMessages.memberWOType(sqlName));
    m_currSqlType.addAttribute(sqlName, javaName);
  }


  /**
   * Add all types of the current schema to the list of names to be written.
   */
  public void addAllTypes() throws SQLException
  {
     
    try
    {
      SqlType.addAllTypes(m_sqlSchema);
    }
    catch(JPubException e)
    {
      handleException(e);
    }

  }
  /**
   * Add all packages of the current schema to the list of names to be
   * written, when all methods are requested.
   */
  public void addAllPackages()
    throws SQLException, JPubException
  {
    if (m_methods == METHODS_ALL)
      SqlType.addAllPackages(m_sqlSchema);
  }

  /**
   * Write the Java or C types in the list of names using the previously
   * given specifications.
   * @return an array of the file names opened
   */
  public String[] publish(boolean verbose)
  {
    setPublisher(this);
    Vector filenames = new Vector();

    ArrayAccessor arrayAccessorFactory = new ArrayAccessor();
    Accessor getterAccessorFactory =
      m_userTypes == ORACLE_USERTYPES
      ? new CustomAccessor() : new SqlAccessor();
    FieldAccessor fieldAccessorFactory = new FieldAccessor();
    MethodWriter methodWriter;
    Map.mapInit(m_mapping);
    if (!m_extension.equals("java"))
      methodWriter = new SqljMethodWriter(m_methods == METHODS_NAMED);
    else methodWriter = null;
    InterfaceWriter
        interfaceWriter =
      InterfaceWriter.createInterfaceWriter (m_userTypes);

    for ( VectorIterator types = SqlType.userTypes(); types.hasNext(); )
    {
      try
      {
        SqlType sqlType = (SqlType)types.next();
        SqlName sqlName = sqlType.getSqlName();
        String declClass = sqlName.getDeclClass();

        if (sqlType != null
          && (
            m_userTypes != JDBC_USERTYPES
            || !sqlType.isArray()))
        {
          if (verbose)
            System.out.println(sqlName);
          Map map =
            m_mapping == C_TYPES
            ? new CMap(sqlType)
            : new JavaMap(sqlType);
          Writer writer = null;
          Accessor accessor = null;
          String extension = m_extension;

          if (sqlType.isArray())
          {
            SqlType attType = (SqlType)sqlType.getComponentType();
            if (m_mapping == C_TYPES)
            {
              writer =
                new CWriter(declClass, sqlType, map,
                arrayAccessorFactory);
            }
            else
            {
              writer =
                new JavaArrayWriter(declClass, sqlType, map,
                interfaceWriter);
              extension = "java";
            }
          }
          else if (sqlType.isPackage())
          {
            writer =
              new JavaPackageWriter(declClass, sqlType, map,
              methodWriter);
          }
          else
          {
            if (m_mapping == C_TYPES)
            {
              accessor = fieldAccessorFactory;
              writer =
                new CWriter(declClass, sqlType, map, accessor);
            }
            else
            {
              accessor = getterAccessorFactory;
              writer =
                new JavaObjectWriter(declClass, sqlType, map,
                accessor,
                interfaceWriter,
                methodWriter);
              String usePackage = sqlName.getUsePackage();
              String useClass = sqlName.getUseClass(usePackage);
              FileOutputStream outputStream = null;
              // no reference writer is written for JDBC user types
              if (m_userTypes != JDBC_USERTYPES)
              {
                outputStream =
                  createFileOutputStream(
                  getPath(usePackage, useClass + "Ref") + ".java",
                  filenames);
              }
              if (outputStream != null)
              {
                try
                {
                  JavaWriter refWriter =
                    new JavaRefWriter(useClass, sqlType, map,
                    accessor,
                    interfaceWriter,
                    methodWriter);
                  OracleOutputStreamWriter outputStreamWriter =
                    new OracleOutputStreamWriter(outputStream,
                    m_encoding);
                  if (usePackage != null && usePackage.length() != 0)
                  {
                    String packageLine =
                      "package " + usePackage + ";\n\n";
                    outputStreamWriter.write(packageLine, 0,
                      packageLine.length());
                  }
                  String text =
                    refWriter.writeDeclaration(m_omitSchemaNames);
                  outputStreamWriter.write(text, 0, text.length());
                  outputStreamWriter.close();
                }
                finally
                {
                  outputStream.close();
                }
              }
            }
          }
          String declPackage = sqlName.getDeclPackage();
          FileOutputStream outputStream =
            createFileOutputStream(getPath(
              declPackage,
              declClass)
              + "." + extension,
            filenames);
          if (outputStream != null)
          {
            try
            {
              OracleOutputStreamWriter outputStreamWriter =
                new OracleOutputStreamWriter(outputStream,
                m_encoding);
              if (declPackage != null && declPackage.length() != 0)
              {
                String packageLine =
                  "package " + declPackage + ";\n\n";
                outputStreamWriter.write(packageLine, 0,
                  packageLine.length());
              }
              String text =
                writer.writeDeclaration(m_omitSchemaNames);
              outputStreamWriter.write(text, 0, text.length());
              outputStreamWriter.close();
            }
            finally
            {
              outputStream.close();
            }
          }
        }
      }
      catch (Exception e)
      {
        handleException(e);
      }
    }
    setPublisher(null);
    String [] results = new String[filenames.size()];
    filenames.copyInto(results);
    return results;
  }


  /**
   * Common error/warning message handler.
   */
  public void handleException(Exception e)
  {
    System.err.println(e.getMessage());
  }


  /**
   * Sets the Publisher returned by getPublisher.
   * @param publisher  The Publisher currently writing out code
   * @see #getPublisher
   */
  public static void setPublisher(Publisher publisher)
  {
    m_publisher = publisher;
  }


  /**
   * @return  The Publisher currently writing out code
   * @see #setPublisher
   */
  public static Publisher getPublisher()
  {
    return m_publisher;
  }


  /**
   * Creates the file and its parent directories.
   * Writes the file name to a Vector.
   * @see #publish
   * @param pathname  The file to create
   * @param fileNameVector  A Vector for accumulating the file names
   * @return The FileOutputStream for the file
   */
  FileOutputStream createFileOutputStream(String pathname,Vector fileNameVector)
  {
    try
    {
      File path = new File(pathname);
      String parentname = path.getParent();
      if (parentname != null)
      {
        File parent = new File(parentname);
        parent.mkdirs();
      } 
      FileOutputStream fos =  new FileOutputStream(path);
      String canonicalPath = path.getCanonicalPath();
      fileNameVector.addElement(canonicalPath);
      return fos;
    }
    catch (Exception e)
    {
      handleException(e);
      try
      {
        throw new JPubException(JPubMessages.cantOpenForOutput(pathname));
      }
      catch (Exception e2)
      {
        handleException(e2);
        return null;
      }
    }
  }


  /**
   * @param path1  first path element - nothing, one or both of these can be null or empty strings
   * @param path2  second path element
   * @return  a String containing path1 and path2 separated by File.separatorChar
   */
  static String pathConcat(String path1, String path2)
  {
    if (path1 == null || path1.length() == 0)
      return path2;
    else if (path2 == null || path2.length() == 0)
      return path1;
    else return path1 + File.separatorChar + path2;
  }


  String getDir(String pack)
  {
    if (pack == null || pack.length() == 0)
      pack = m_packageAsDir;
    else pack = pack.replace('.', File.separatorChar);
    return pathConcat(m_directory, pack);
  }

  String getPath(String pack, String basename)
  {
    String dir = getDir(pack);  // this substitutes system-specific delimiter
    basename = basename.replace('.', File.separatorChar);
    return pathConcat(dir, basename);
  }

  String m_directory;
  String m_encoding;
  int m_mapping;
  int m_methods;
  String m_package;  // default package name
  int m_omitSchemaNames;
  int m_userTypes;
  String m_sqlSchema;

  SqlType m_currSqlType;

  String m_packageAsDir;


  String m_extension;      // File extension

  static Publisher m_publisher = null;

}
