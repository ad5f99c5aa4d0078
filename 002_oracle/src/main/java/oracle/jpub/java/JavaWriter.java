/*
 * Base for the writers that turn a SQL type into Java source text. writeDeclaration joins, in
 * order: imports, the class header, the prolog, attribute declarations, method declarations and a
 * closing brace. The prolog consists of static type strings, members and constructors. Subclasses
 * fill the abstract parts and may override the rest. An optional interface writer adds its imports
 * and implements clause when one is present.
 */
package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Writer;
import oracle.jpub.reflect.SqlType;

public abstract class JavaWriter extends Writer
{
  /**
   * Opens the toDatum method; the subclass appends the body and the closing brace.
   */
  static final String BeginCustomDatum =
        "\n" + "  /* CustomDatum interface */" + "\n"
      + "  public Datum toDatum(OracleConnection c) throws SQLException"
      + "\n" + "  {"
      + "\n";
  /**
   * Opens the factory create method with a null check. The trailing indentation lets the subclass
   * continue with its first statement on that line.
   */
  static final String BeginCustomDatumFactory =
        "\n" + "  /* CustomDatumFactory interface */" + "\n"
      + "  public CustomDatum create(Datum d, int sqlType)"
      + " throws SQLException" + "\n"
      + "  {" + "\n"
      + "    if (d == null) return null;" + "\n"
      + "    ";

     /**
      * May be null, in which case no extra imports or implements clause are written.
      */
     InterfaceWriter m_interfaceWriter;

JavaWriter(String generateType, SqlType sqlType,
  InterfaceWriter interfaceWriter) throws SQLException, JPubException
{
  super(generateType, sqlType);
  m_interfaceWriter = interfaceWriter;
}

String
getQuotedSqlName(int omitSchemaNames)
{
  return m_sqlName.toQuotedString(omitSchemaNames);
}

/**
 * Write import statements.
 */
String
getImports()
{
  return "import java.sql.SQLException;" + "\n"
    + (m_interfaceWriter == null ? "" :
      m_interfaceWriter.getImportsForInterface());
}

 String
getPublicClass()
{
  // With no interface writer the class line ends with a bare newline, so there is no implements
  // clause.
  return "\n" + "public class " + getGenerateName()
    + (m_interfaceWriter == null ? "\n" :
        m_interfaceWriter.getImplementsExtends())
    + "{" + "\n";
}

String
getStaticTypeStrings(int omitSchemaNames)
{
  // The text ends after OracleTypes. with no constant name or semicolon, so a caller or an
  // override must supply the rest, as JavaRefWriter's version writes it in full.
  return "  public static final String _SQL_NAME = "
    + getQuotedSqlName(omitSchemaNames) + ";" + "\n"
  + "  public static final int _SQL_TYPECODE = OracleTypes.";
}

/**
 * Write out the text declaration for the type  or REF.
 */
public String
writeDeclaration(int omitSchemaNames) throws SQLException, JPubException
{
  return getImports()
    + getPublicClass()
    + getProlog(omitSchemaNames)
    + getAttributeDeclarations()
    + getMethodDeclarations()
    + "}" + "\n";
}

/**
 * Write all declaration code that immediately follows
 * the class statement, including static member declarations
 * and constructors.
 */
String
getProlog(int omitSchemaNames) throws SQLException, JPubException
{
  return getStaticTypeStrings(omitSchemaNames)
    + getMembers() + getConstructors();
}

 abstract String
getMembers() throws SQLException;

String
getCustomDatumMembers() throws SQLException
{
        String generateName = getGenerateName();
  // One instance of the generated class serves as its own factory, so the generated class needs a
  // no-argument constructor. For example, the name EmpRef gives static final EmpRef _EmpRefFactory
  // = new EmpRef(); and getFactory returns it.
  return "  static final " + generateName + " _" + generateName
        + "Factory = new " + generateName + "();" + "\n"
  + "  public static CustomDatumFactory getFactory()" + "\n"
  + "  {" + "\n"
  + "    return _" + generateName + "Factory;" + "\n"
  + "  }" + "\n"
  + "\n";
}

 /**
  * Empty by default, like getSqlDataConstructors; SqlInterfaceWriter asks for these SQLData parts.
  */
 String
getSqlDataMembers()
{
  return "";
}

 abstract String
getConstructors() throws SQLException, JPubException;

 abstract String
getCustomDatumConstructors() throws SQLException, JPubException;

 String
getSqlDataConstructors()
{
  return "";
}

}
