package oracle.jpub.reflect;

import java.sql.SQLException;

import oracle.jpub.JPubException;

/**
 * A type as JPub sees it: a name, a JDBC typecode (java.sql.Types) and what it holds, in the
 * manner of java.lang.Class. A plain type holds no fields and no methods, is no array, no package,
 * and has no component type; the subclasses that are say so.
 */
public class Type
{
  /**
   * The type's name; for a SqlType, its SqlName.
   */
  protected Object m_name;
  private int m_typecode;
  /**
   * True for the predefined (built-in) types.
   */
  protected boolean m_predefined;
  private Object m_annotation;

  protected Type(Object name, int typecode, boolean predefined)
  {
    m_name = name;
    m_typecode = typecode;
    m_predefined = predefined;
  }

  public Object getNameObject()
  {
    return m_name;
  }

  public String getName()
  {
    return String.valueOf(m_name);
  }

  public int getTypecode()
  {
    return m_typecode;
  }

  /**
   * What a user of the type attached to it; null until set.
   */
  public Object getAnnotation()
  {
    return m_annotation;
  }

  public void setAnnotation(Object annotation)
  {
    m_annotation = annotation;
  }

  public boolean isArray()
  {
    return false;
  }

  public boolean isPackage()
  {
    return false;
  }

  /**
   * The element type of an array, the referenced type of a REF; null otherwise.
   */
  public Type getComponentType() throws SQLException, JPubException
  {
    return null;
  }

  public Field[] getDeclaredFields() throws SQLException, JPubException
  {
    return new Field[0];
  }

  public Method[] getDeclaredMethods() throws SQLException, JPubException
  {
    return new Method[0];
  }

  public String toString()
  {
    return getName();
  }
}
