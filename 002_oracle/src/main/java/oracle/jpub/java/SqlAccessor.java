package oracle.jpub.java;

import oracle.jpub.Accessor;

/**
 * Ignore java getter, setter, replacement names.
 * These are hard wired to get/set <properName>.
 */
public class SqlAccessor extends Accessor
{
 public
SqlAccessor()
{
}

private
SqlAccessor(String javaType, String getterDecl, String setterDecl)
{
  // Getter and setter are joined into one block separated by blank lines; the third argument is
  // always empty here.
  super(javaType, getterDecl + "\n" + "\n" + setterDecl + "\n" + "\n", "");
}

protected Accessor
newAccessor(String javaType, int typecode, String javaName,
  String properName, int mapping, int i)
{
  // typecode, mapping and i reach the declaration methods but do not change their text.
  return new SqlAccessor(javaType,
    getterDecl(javaType, typecode, javaName, properName, mapping, i),
    setterDecl(javaType, typecode, javaName, properName, mapping, i));
}

 protected String
getterDecl(String javaType, int typecode, String javaName,
  String properName, int mapping, int i)
{
  // The field is m_ plus javaName; e.g. String, ename, Ename gives getEname() returning m_ename.
  return "  public " + javaType + " get" + properName + "()" + "\n"
    + "  { return m_" + javaName + "; }";
}

 protected String
setterDecl(String javaType, int typecode, String javaName,
  String properName, int mapping, int i)
{
  // The parameter takes the field's name without the m_ prefix, so it never shadows the field.
  return "  public void set" + properName + "(" + javaType + " " + javaName
    + ")" + "\n"
    + "  { m_" + javaName + " = " + javaName + "; }";
}
}
