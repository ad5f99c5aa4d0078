package oracle.jpub;

import java.sql.SQLException;

import oracle.jpub.reflect.Method;

/**
 * Writes the Java declarations of the methods of a type or package.
 */
public abstract class MethodWriter
{
  /**
   * @param packageName SQL name of the type or package that owns the methods
   * @param methods the methods to write
   * @param isObjectType true for the methods of an object type, false for a package's
   * @param map the type map that names the Java types
   */
  public abstract String methodDeclarations(String packageName, Method[] methods,
                                            boolean isObjectType, Map map)
    throws SQLException, JPubException;
}
