/*
 * Generates Java source text for the accessor methods of a collection wrapper class: whole and
 * sliced getArray/setArray plus getElement/setElement, all working on a field named _array in the
 * generated code. newAccessor builds an accessor whose declaration is that text, chosen by
 * getDecls from the element typecode, and whose second declaration is empty. Typecodes 2–5 get
 * boxing code through Double, Float or Integer; 6–13 use the Oracle-named array calls; 14 passes a
 * typed array to the object calls; 15–19, 21, 22 and 26 use the Object-named calls. Any other
 * typecode is reported to the publisher and yields a placeholder comment.
 */
package oracle.jpub.java;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Publisher;
import oracle.jpub.mesg.JPubMessages;

public class ArrayAccessor extends Accessor
{
  public ArrayAccessor()
  {
  }

  protected Accessor newAccessor(String eltType, int typecode,
                                 String javaArrayName, String javaArrayName2,
                                 int mapping, int i)
  {
    // Only the element type, typecode and mapping reach the generated text; both name arguments
    // and i are not used.
    return new ArrayAccessor(eltType, typecode, mapping);
  }

  private static String getDecls(String eltType, int typecode, int mapping)
  {
    switch (typecode)
    {
      case 2:
      case 3:
      case 4:
      case 5:
        return primitiveGetDecls(eltType, typecode);

      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
        return objectGetDecls(eltType, mapping, "Oracle");

      case 14:
        return customGetDecls(eltType, mapping);

      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 21:
      case 22:
      case 26:
        return objectGetDecls(eltType, mapping, "Object");
    }
    // Throwing and catching at once routes the error through handleException; if that returns, the
    // caller still gets a string, a generated comment naming the type, in place of the methods.
    try
    {
      throw new JPubException(JPubMessages.badArrayEltType(eltType));
    }
    catch (Exception e)
    {
      Publisher.getPublisher().handleException(e);
      return "  /* unsupported element type: " + eltType + " */\n\n";
    }
  }

  private static String primitiveGetDecls(String eltType, int typecode)
  {
    String ifShort = "";
    String valueType = eltType;
    // Typecode 5 is read through Integer, so getElement emits "(short) ((Integer)
    // _array.getObjectElement(index)).intValue()" rather than calling a shortValue method.
    if (typecode == 5)
    {
      ifShort = "(short) ";
      valueType = "int";
    }

    // Typecode 2 boxes as Double, 3 as Float, and 4 and 5 both as Integer; setElement wraps its
    // argument with "new " plus this type.
    String boxType = typecode == 2 ? "Double" :
      typecode == 3 ? "Float" : "Integer";
    // getArray1/getArray2 and setArray1/setArray2 are shared by the whole and sliced forms; for
    // eltType double the sliced getter is "double[] getArray(long index, int count)" returning
    // "(double[]) _array.getArray(index, count)".
    String getArray1 = "  public "+eltType+"[] getArray(";
    String getArray2 = ") throws SQLException\n" +
                       "  {\n" +
                       "    return ("+eltType+"[]) _array.getArray(";
    String setArray1 = "  public void setArray("+eltType+"[] a";
    String setArray2 = ") throws SQLException\n" +
                       "  {\n" +
                       "    _array.setArray(a";
    return getArray1+getArray2+");\n" +
             "  }\n\n" +
             setArray1+setArray2+");\n" +
             "  }\n\n" +
             getArray1+"long index, int count"+getArray2+"index, count);\n" +
             "  }\n\n" +
             setArray1+", long index"+setArray2+", index);\n" +
             "  }\n\n" +
             "  public "+eltType+" getElement(long index) "+
                   "throws SQLException\n"+
             "  {\n" +
             "    return "+ifShort+"(("+boxType+") _array.getObjectElement(index))."+valueType+"Value();\n" +
             "  }\n\n" +
             "  public void setElement("+eltType+" a, long index) throws SQLException\n" +
             "  {\n" +
             "    _array.setObjectElement(new "+boxType+"(a), index);\n" +
             "  }\n\n";
  }

  private static String objectGetDecls(String eltType, int mapping, String oracle)
  {
    // The oracle argument is spliced into the called names: "Oracle" yields getOracleArray,
    // setOracleArray, getOracleElement and setOracleElement, "Object" the getObject/setObject
    // counterparts; mapping is not used.
    String getArray1 = "  public "+eltType+"[] getArray(";
    String getArray2 = ") throws SQLException\n" +
                       "  {\n" +
                       "    return ("+eltType+"[]) _array.get"+oracle+"Array(";
    String setArray1 = "  public void setArray("+eltType+"[] a";
    return getArray1+getArray2+");\n" +
             "  }\n\n" +
             setArray1+") throws SQLException\n" +
             "  {\n" +
             "    _array.set"+oracle+"Array(a);\n" +
             "  }\n\n" +
             getArray1+"long index, int count"+getArray2+"index, count);\n" +
             "  }\n\n" +
             setArray1+", long index) throws SQLException\n" +
             "  {\n" +
             "    _array.set"+oracle+"Array(a, index);\n" +
             "  }\n\n" +
             "  public "+eltType+" getElement(long index) "+
                   "throws SQLException\n"+
             "  {\n" +
             "    return ("+eltType+") _array.get"+oracle+"Element(index);\n" +
             "  }\n\n" +
             "  public void setElement("+eltType+" a, long index) throws SQLException\n" +
             "  {\n" +
             "    _array.set"+oracle+"Element(a, index);\n" +
             "  }\n\n";
  }

  private static String customGetDecls(String eltType, int mapping)
  {
    // Unlike the other forms, getObjectArray receives a newly allocated eltType array, sized
    // _array.length() for the whole array and _array.sliceLength(index, count) for a slice.
    String getArray1 = "  public "+eltType+"[] getArray(";
    String getArray2 = ") throws SQLException\n" +
                       "  {\n" +
                       "    return ("+eltType+"[]) _array.getObjectArray(";
    String setArray1 = "  public void setArray("+eltType+"[] a";
    return getArray1+getArray2+"\n" +
             "      new "+eltType+ "[_array.length()]);\n" +
             "  }\n\n" +
             setArray1+") throws SQLException\n" +
             "  {\n" +
             "    _array.setObjectArray(a);\n" +
             "  }\n\n" +
             getArray1+"long index, int count"+getArray2+"index,\n" +
             "      new "+eltType+"[_array.sliceLength(index, count)]);\n" +
             "  }\n\n" +
             setArray1+", long index) throws SQLException\n" +
             "  {\n" +
             "    _array.setObjectArray(a, index);\n" +
             "  }\n\n" +
             "  public "+eltType+" getElement(long index) "+
                   "throws SQLException\n"+
             "  {\n" +
             "    return ("+eltType+") _array.getObjectElement(index);\n" +
             "  }\n\n" +
             "  public void setElement("+eltType+" a, long index) throws SQLException\n" +
             "  {\n" +
             "    _array.setObjectElement(a, index);\n" +
             "  }\n\n";
  }

  ArrayAccessor(String eltType, int typecode, int mapping)
  {
    // The methods' text is built once here and held as the declaration; the second declaration is
    // always empty.
    super(eltType, getDecls(eltType, typecode, mapping), "");
  }
}
