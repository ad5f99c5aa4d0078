package oracle.sqlj.runtime.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The base of the type customizers: the name of the type it handles and the count of the types
 * it has customized. The driver version it needs at least (see OraCompatibility) is for the
 * customizer that picks the type customizers, which is the host's.
 */
public abstract class OraTypeCustomizerImpl implements OraTypeCustomizer
{
  private String m_typeName;
  private int    m_typeCount;

  protected OraTypeCustomizerImpl(String typeName, int compatibility)
  {
    m_typeName = typeName;
  }

  public String getTypeName()   { return m_typeName; }

  public int getTypeCount()     { return m_typeCount; }

  protected void addTypeCount() { m_typeCount++; }

  /**
   * The value of a public static field of the given type; if there is none, the error is
   * logged and null returned.
   */
  protected Object getFieldValue(ProfileTypeDescriptor ptd, Class type, String fieldName,
                                 Class fieldType)
  {
    try
    {
      Field f = type.getField(fieldName);
      if (Modifier.isStatic(f.getModifiers()) && fieldType.isAssignableFrom(f.getType()))
        return f.get(null);
    }
    catch (Exception e)
    {
    }
    ptd.logError("no public static " + fieldType.getName() + " field " + fieldName
                 + " in " + type.getName());
    return null;
  }
}
