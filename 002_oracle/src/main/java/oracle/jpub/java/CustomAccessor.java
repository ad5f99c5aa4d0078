/*
 * Generates Java getter and setter source for one attribute of a generated struct wrapper, reading
 * and writing attribute i of a field named _struct. newAccessor joins the getter and setter text,
 * each followed by a blank line, into one declaration with an empty second declaration. getterDecl
 * and setterDecl both branch on typecode: 6–13 use the Oracle attribute calls, 2–5 box or unbox
 * through Double, Float or Integer, and every other typecode uses plain getAttribute/setAttribute
 * with a cast.
 */
package oracle.jpub.java;

import oracle.jpub.Accessor;

public class CustomAccessor extends Accessor
{
  public CustomAccessor()
  {
  }

  private CustomAccessor(String javaType, String getterDecl, String setterDecl)
  {
    super(javaType, getterDecl + "\n\n" + setterDecl + "\n\n", "");
  }

  protected Accessor newAccessor(String javaType, int typecode, String javaName,
      String properName, int mapping, int i)
  {
    return new CustomAccessor(javaType,
                              getterDecl(javaType, typecode, properName, mapping, i),
                              setterDecl(javaType, typecode, javaName, properName, mapping, i));
  }

  private String getterDecl(String type, int typecode, String properName, int mapping, int i)
  {
    // The Oracle range is tested first, so typecodes 6–13 never reach the primitive or generic
    // branches.
    if ((typecode >= 6 && typecode <= 13))
      return oracleGetterDecl(type, properName, i);

    if (typecode == 2 || typecode == 3 ||
        typecode == 4)
      return jdbcGetterDecl(type, typecode, properName, i);

    // Typecode 5 ignores type and always declares a short result; properName "Age" with i 2 gives
    // "(short) ((Integer) _struct.getAttribute(2)).intValue()".
    if (typecode == 5)
      return shortGetterDecl(properName, i);

    return objectJdbcGetterDecl(type, properName, i);
  }

  private static String oracleGetterDecl(String type, String properName, int i)
  {
    return "  public "+type+" get"+properName+"() throws SQLException\n"+
           "  { return ("+type+") _struct.getOracleAttribute("+i+"); }";
  }

  private static String objectJdbcGetterDecl(String type, String properName, int i)
  {
    return "  public "+type+" get"+properName+"() throws SQLException\n"+
           "  { return ("+type+") _struct.getAttribute("+i+"); }";
  }

  private static String jdbcGetterDecl(String type, int typecode, String properName, int i)
  {
    // The unboxing call is type plus "Value()", so type must name the primitive: type double with
    // i 0 yields "((Double) _struct.getAttribute(0)).doubleValue()".
    String boxType = typecode == 2 ? "Double" :
                   typecode == 3 ? "Float" : "Integer";
    return "  public "+type+" get"+properName+"() throws SQLException\n" +
           "  { return (("+boxType+") _struct.getAttribute("+i+"))."+type+"Value(); }";
  }

  private static String shortGetterDecl(String properName, int i)
  {
    return "  public short get"+properName+"() throws SQLException\n" +
           "  { return (short) ((Integer) _struct.getAttribute("+i+")).intValue(); }";
  }

  private static String setterDecl(String type, int typecode, String name,
      String properName, int mapping, int i)
  {
    if ((typecode >= 6 && typecode <= 13))
      return oracleSetterDecl(type, name, properName, i);

    // Typecode 5 has no separate setter form; it shares jdbcSetterDecl and so boxes its value in
    // new Integer(...).
    switch (typecode)
    {
      case 2:
      case 3:
      case 4:
      case 5:
        return jdbcSetterDecl(type, typecode, name, properName, i);
    }

    return objectJdbcSetterDecl(type, name, properName, i);
  }

  private static String oracleSetterDecl(String type, String name, String properName, int i)
  {
    return "  public void set"+properName+"("+type+" "+name+") throws SQLException\n" +
           "  { _struct.setOracleAttribute("+i+", "+name+"); }";
  }

  private static String objectJdbcSetterDecl(String type, String name, String properName, int i)
  {
    return "  public void set"+properName+"("+type+" "+name+") throws SQLException\n" +
           "  { _struct.setAttribute("+i+", "+name+"); }";
  }

  private static String jdbcSetterDecl(String type, int typecode, String name,
      String properName, int i)
  {
    String boxType = typecode == 2 ? "Double" :
                   typecode == 3 ? "Float" : "Integer";
    // For type int, name n and i 1 this gives "public void setN(int n)" whose body is
    // "_struct.setAttribute(1, new Integer(n));".
    return "  public void set"+properName+"("+type+" "+name+") throws SQLException\n" +
           "  { _struct.setAttribute("+i+", new "+boxType+"("+name+")); }";
  }

  private static String tempDecl(String type, String properName)
  {
    // Declares a private field named by tempName, e.g. type int and properName Age give "private
    // int __OtAge;".
    return "  private "+type+" "+tempName(properName)+";";
  }

  private static String tempName(String properName)
  {
    return "__Ot" + properName;
  }
}
