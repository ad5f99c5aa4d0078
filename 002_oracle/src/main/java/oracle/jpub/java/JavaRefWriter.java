/*
 * Generates the Java class that wraps an Oracle REF to a user-defined object type; its name is the
 * object class name with Ref appended. It plugs into the inherited writeDeclaration with these
 * parts: a _SQL_BASETYPE constant and REF type code, one REF field plus the shared factory
 * instance, a no-argument constructor, and the CustomDatum toDatum and create methods. getValue
 * and setValue move the referenced object through the object class's factory and its toDatum.
 */
package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlType;

public class JavaRefWriter extends JavaWriter
{
     private String m_refUseClass;
     private String m_objectUseClass;

public
JavaRefWriter(String useClass, SqlType sqlType, Map map, Accessor acc,
  InterfaceWriter interfaceWriter, MethodWriter methodWriter)
  throws SQLException, JPubException
{
  super(useClass, sqlType, interfaceWriter);
  Field[] atts = sqlType.getDeclaredFields();
          m_objectUseClass = useClass;
          // The generated code names the REF class by this name, e.g. useClass Emp gives EmpRef.
          // m_objectUseClass keeps the plain name, used as the value type.
          m_refUseClass = useClass + "Ref";
  // Fills the inherited m_accs with accessors built from the object type's fields.
  acc.setAccessors(map, atts, m_accs);
}

     String
getRefUseClass()
{
  return m_refUseClass;
}

 public String
getGenerateName()
{
  return super.getGenerateName() + "Ref";
}

 String
getBaseTypeName()
{
  return m_objectUseClass;
}

 public String
getImports()
{
  return super.getImports()
    + "import oracle.sql.REF;" + "\n"
    + "import oracle.sql.STRUCT;" + "\n";
}

 String
getStaticTypeStrings(int omitSchemaNames)
{
  // Writes the REF type code in full. The constant is named _SQL_BASETYPE because the SQL name
  // here is the referenced object type.
  return "  public static final String _SQL_BASETYPE = "
    + getQuotedSqlName(omitSchemaNames) + ";" + "\n"
    + "  public static final int _SQL_TYPECODE = OracleTypes.REF;" + "\n";
}

/**
 * Generate REF constructors.
 */
String
getConstructors()
{
  return getCustomDatumConstructors();
}

 String
getCustomDatumConstructors()
{
  // The factory create method wraps the incoming Datum, cast to REF, in a fresh instance. The
  // inherited factory header already returns null for a null Datum.
  return
     "  /* constructor */" + "\n"
   + "  public " + getRefUseClass() + "()" + "\n"
   + "  {" + "\n"
   + "  }" + "\n"
   + BeginCustomDatum
   + "    return _ref;" + "\n"
   + "  }" + "\n"
   + BeginCustomDatumFactory
   + "    " + getRefUseClass() + " r = new "
   + getRefUseClass() + "();" + "\n"
   + "    r._ref = (REF) d;" + "\n"
   + "    return r;" + "\n"
   + "  }" + "\n";
}

/**
 * Generate getValue and setValue for the referenced object.
 */
public String
getAttributeDeclarations()
{
  // getValue reads the referenced STRUCT and builds the object through the object class's factory.
  // setValue converts the object with toDatum on the REF's own connection and stores the result.
  return "  public " + getBaseTypeName() + " getValue()"
    + " throws SQLException" + "\n" + "  {" + "\n"
    + "     return (" + getBaseTypeName() + ") "
    + getBaseTypeName() + ".getFactory().create(" + "\n"
    + "       _ref.getSTRUCT(), OracleTypes.REF);" + "\n"
    + "  }" + "\n"
    + "\n"
    + "  public void setValue" + "(" + getBaseTypeName() + " c)"
    + " throws SQLException" + "\n"
    + "  {" + "\n"
    + "    _ref.setValue((STRUCT) c.toDatum(_ref.getConnection()));" + "\n"
    + "  }" + "\n";
}

/**
 * Write the REF.
 */
 String
getMembers() throws SQLException
{
  // Declares the REF field, then the static factory instance that getFactory returns.
  return "\n"
    + "  REF _ref;" + "\n"
    + "\n"
    + getCustomDatumMembers();
}
}
