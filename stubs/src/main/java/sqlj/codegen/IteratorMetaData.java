// Stand-in for the SQLJ translator's (sqlj.*) IteratorMetaData: the columns of an iterator class,
// read from the class. A NamedIterator's columns are its own public no-argument methods that
// return a value, in the order of their names; a PositionedIterator's are its methods getCol1,
// getCol2, ... in that order. Only members accessible from the caller's class count.
package sqlj.codegen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.TreeMap;

import sqlj.framework.JSClass;
import sqlj.runtime.NamedIterator;
import sqlj.runtime.PositionedIterator;

public class IteratorMetaData
{
  /** The class is not an iterator that columns can be read from. */
  public static class Exception extends java.lang.Exception
  {
    public Exception(String message)
    {
      super(message);
    }
  }

  private final boolean m_byName;
  private final Method[] m_columns;

  public IteratorMetaData(JSClass iterator, JSClass caller) throws Exception
  {
    Class c = iterator.toClass();
    m_byName = NamedIterator.class.isAssignableFrom(c);
    if (!m_byName && !PositionedIterator.class.isAssignableFrom(c))
      throw new Exception(c.getName() + " is neither a named nor a positioned iterator");
    TreeMap columns = new TreeMap();
    Method[] methods = c.getDeclaredMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method m = methods[i];
      int mod = m.getModifiers();
      if (m.getParameterCount() > 0 || m.getReturnType() == void.class
          || Modifier.isStatic(mod) || !accessible(mod, c, caller.toClass()))
        continue;
      if (m_byName && !m.getName().equals("next"))
        columns.put(m.getName(), m);
      else if (!m_byName && m.getName().matches("getCol[1-9][0-9]*"))
        columns.put(Integer.valueOf(m.getName().substring(6)), m);
    }
    m_columns = (Method[]) columns.values().toArray(new Method[0]);
    if (!m_byName && columns.size() > 0 && !columns.lastKey().equals(columns.size()))
      throw new Exception(c.getName() + ": the getCol methods are not numbered 1 to "
                          + columns.size());
  }

  private static boolean accessible(int mod, Class c, Class caller)
  {
    return Modifier.isPublic(mod)
      || (!Modifier.isPrivate(mod) && c.getPackage() == caller.getPackage());
  }

  public boolean isByName()
  {
    return m_byName;
  }

  public boolean isByPosition()
  {
    return !m_byName;
  }

  public int getColumnCount()
  {
    return m_columns.length;
  }

  /** 1-based. */
  public JSClass getColumnType(int ndx)
  {
    return new JSClass(m_columns[ndx - 1].getReturnType());
  }

  /** 1-based: the method's name for a named iterator, else null. */
  public String getColumnName(int ndx)
  {
    return m_byName ? m_columns[ndx - 1].getName() : null;
  }
}
