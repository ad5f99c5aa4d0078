package oracle.jpub.java;

import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.reflect.Method;

/**
 * Writes methods as SQLJ calls (#sql statements), all of them or, with namedOnly, those the user
 * named. The methods are read by the withheld statements, so it can't run here.
 */
public class SqljMethodWriter extends MethodWriter
{
  private boolean m_namedOnly;

  public SqljMethodWriter(boolean namedOnly)
  {
    m_namedOnly = namedOnly;
  }

  public String methodDeclarations(String packageName, Method[] methods,
                                   boolean isObjectType, Map map)
    throws JPubException
  {
    throw JPubException.withheld("SqljMethodWriter.methodDeclarations");
  }
}
