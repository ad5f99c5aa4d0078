/*
 * Generates the Java wrapper class for a SQL package, which has methods but no attributes. The
 * inherited writeDeclaration assembles the text, and this class supplies SQLJ imports, a
 * connection-context member and three constructors from a MessageFormat template. The method text
 * is built once in the constructor by the MethodWriter. When the package has no methods, the
 * context member and its assignments are left out.
 */
package oracle.jpub.java;

import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.Publisher;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.reflect.Method;
import oracle.jpub.reflect.SqlType;

public class JavaPackageWriter extends JavaWriter
{
  /**
   * In MessageFormat patterns the quoted '{' and '}' are literal braces, and {0} is replaced by
   * the generated class name.
   */
  static final String packageConstructors =
      "\n  /* constructors */"
    + "\n  public {0}() throws SQLException"
    + "\n  '{'"
    + "\n    _ctx = new _Ctx(DefaultContext.getDefaultContext());"
    + "\n  '}'"
    + "\n"
    + "\n  public {0}(ConnectionContext c) throws SQLException"
    + "\n  '{'"
    + "\n    _ctx = new _Ctx(c);"
    + "\n  '}'"
    + "\n  public {0}(Connection c) throws SQLException"
    + "\n  '{'"
    + "\n    _ctx = new _Ctx(c);"
    + "\n  '}'"
    + "\n";

 public
JavaPackageWriter(String generateType, SqlType sqlType, Map map,
  MethodWriter methodWriter)
  throws SQLException, JPubException
{
  // No interface writer is passed, so the inherited class header has no implements clause.
  super(generateType, sqlType, null);
  // Without a MethodWriter the exception is thrown and caught at once so that the publisher's
  // handler reports it. This constructor sets no method text in that case.
  if (methodWriter == null)
  {
    try
    { throw new JPubException(JPubMessages.methodsFalse(sqlType.toString()));
    }
    catch (Exception e)
    { Publisher.getPublisher().handleException(e);
    }
  }
  else
  {
    Method[] methods = m_sqlType.getDeclaredMethods();
    m_methodDeclarations = methodWriter.methodDeclarations(
      m_sqlName.getSimpleName(), methods, false, map);
  }
}

 public String
getImports()
{
  return "import java.sql.SQLException;" + "\n"
    + "import sqlj.runtime.ref.DefaultContext;" + "\n"
    + "import sqlj.runtime.ConnectionContext;" + "\n"
    + "import java.sql.Connection;" + "\n";
}

 String
getImplementsExtends()
{
  return "\n";
}

public String
getProlog(int omitSchemaNames) throws SQLException
{
  // Unlike the inherited prolog, no _SQL_NAME or type-code constants are written for a package.
  return getMembers() + getConstructors();
}

String
getMembers() throws SQLException
{
  // Don't reference _ctx if there aren't any methods!
  return m_methodDeclarations.length() == 0
    ? ("\n")
    : ("\n" + "  #sql static context _Ctx;" + "\n" + "  _Ctx _ctx;" + "\n");
}

String
getConstructors()
{
  // The generated class name fills {0} in all three constructors. Without methods there is no
  // _ctx (see getMembers), so the constructors are left empty.
  Object args[] = new Object[] { getGenerateName() };
  String constructors = MessageFormat.format(packageConstructors, args);
  // With no methods, every "_ctx = ...;" line is cut out, leaving the three constructors with
  // empty bodies.
  return m_methodDeclarations.length() == 0
    ? constructors.replaceAll("\n    _ctx = [^;]*;", "")
    : constructors;
}

 String
getCustomDatumConstructors()
{
  return "";
}

public String
getAttributeDeclarations()
{
  return "";
}
}
