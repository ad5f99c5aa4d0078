/*
 * Turns fixed message keys into the text shown for errors, warnings and usage help. Each public
 * accessor packs its arguments into an Object array and passes a key to the two-argument msg. That
 * msg adds the fixed bundle base name and calls the three-argument msg, which loads the resource
 * bundle on first use and keeps it in a static field shared by all later calls. It then looks up
 * the key's pattern and fills its {n} placeholders with MessageFormat. Lookup failures never throw
 * out of these methods; a fixed explanatory string comes back instead.
 */
package oracle.jpub.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class JPubMessages
{
  /**
   * Loaded lazily by msg and then reused for the life of the class, so the locale in force at the
   * first message decides the language of every later one. It stays null after a failed load, so
   * the next call tries again.
   */
  private static ResourceBundle bundle ;
  /**
   * Base name handed to ResourceBundle.getBundle, so the bundle classes must keep this package and
   * class name, with a locale suffix such as _de for a translation; it is also quoted in the
   * not-found message.
   */
  private static final String  fileName = "oracle.jpub.mesg.JPubMessagesText" ;

  /**
   * getBundle picks the variant for the default locale and chains the base bundle behind it, so a
   * key missing from a translation is still found in the base one. getString throws when the key
   * is absent everywhere, and format can throw on a malformed pattern; both cases land in the
   * second catch. In a pattern a single quote starts quoted text, so a literal apostrophe has to
   * be written as two.
   */
  private static String msg(String  res,
                            String  key,
                            Object[] args)
  {
    if (bundle == null)
    {
      try
      {
        bundle = ResourceBundle.getBundle(res) ;
      }
      catch (Exception e)
      {
        // Nothing is cached on this path. The text names the fixed base name whatever res was,
        // which matches because the only caller passes fileName.
        return "Error: file 'oracle.jpub.mesg.JPubMessagesText' is missing." ;
      }
    }

    try
    {
      // Example: key m102 with args {"APP"} yields ERROR: Unable to connect to schema "APP" under
      // the base bundle.
      return(MessageFormat.format(bundle.getString(key), args)) ;
    }
    catch (Exception e)
    {
      return "Message [" + key + "] not found in file '" + fileName + "'." ;
    }
  }

  private static String msg(String key, Object[] args)
  {
      return(msg(fileName, key, args)) ;
  }

  /**
   * Accessors without arguments pass an empty array; their patterns hold no placeholders, so the
   * stored text comes back unchanged.
   */
  public static String noUser()
  {
    Object[] args = new Object[0] ;
    return(msg("m101", args)) ;
  }

  public static String cantConnect(String user)
  {
    Object[] args = new Object[1] ;
    args[0] = user ;
    return(msg("m102", args)) ;
  }

  public static String unsupportedType(String type)
  {
    Object[] args = new Object[1] ;
    args[0] = type ;
    return(msg("m103", args)) ;
  }

  public static String duplicateType(String type)
  {
    Object[] args = new Object[1] ;
    args[0] = type ;
    return(msg("m104", args)) ;
  }

  public static String methodNotGenerated(String methodName)
  {
    Object[] args = new Object[1] ;
    args[0] = methodName ;
    return(msg("m105", args)) ;
  }

  /**
   * Prints the stack trace to standard error before building the message, so every call has that
   * side effect. The message itself carries only e.toString(), which is the class name followed by
   * the detail message when there is one.
   */
  public static String internalError(Exception e)
  {
    e.printStackTrace() ;
    Object[] args = new Object[1] ;
    args[0] = e.toString() ;
    return(msg("m106", args)) ;
  }

  public static String badMethods(String methods)
  {
    Object[] args = new Object[1] ;
    args[0] = methods ;
    return(msg("m107", args)) ;
  }

  public static String badCase(String kase)
  {
    Object[] args = new Object[1] ;
    args[0] = kase ;
    return(msg("m108", args)) ;
  }

  public static String badImplements(String implementedInterface)
  {
    Object[] args = new Object[1] ;
    args[0] = implementedInterface ;
    return(msg("m109", args)) ;
  }

  public static String badMapping(String mapping)
  {
    Object[] args = new Object[1] ;
    args[0] = mapping ;
    return(msg("m110", args)) ;
  }

  public static String cantGetSchemaName()
  {
    Object[] args = new Object[0] ;
    return(msg("m111", args)) ;
  }

  public static String badNumberTypes(String numberTypes)
  {
    Object[] args = new Object[1] ;
    args[0] = numberTypes ;
    return(msg("m112", args)) ;
  }

  public static String badLobTypes(String lobTypes)
  {
    Object[] args = new Object[1] ;
    args[0] = lobTypes ;
    return(msg("m113", args)) ;
  }

  public static String badBuiltinTypes(String builtinTypes)
  {
    Object[] args = new Object[1] ;
    args[0] = builtinTypes ;
    return(msg("m114", args)) ;
  }

  public static String cantOpenForOutput(String pathname)
  {
    Object[] args = new Object[1] ;
    args[0] = pathname ;
    return(msg("m115", args)) ;
  }

  public static String tpNotFound(String tp)
  {
    Object[] args = new Object[1] ;
    args[0] = tp ;
    return(msg("m116", args)) ;
  }

  public static String methodsFalse(String packageName)
  {
    Object[] args = new Object[1] ;
    args[0] = packageName ;
    return(msg("m117", args)) ;
  }

  public static String typeNotFound(String type)
  {
    Object[] args = new Object[1] ;
    args[0] = type ;
    return(msg("m118", args)) ;
  }

  public static String badUserTypes(String userTypes)
  {
    Object[] args = new Object[1] ;
    args[0] = userTypes ;
    return(msg("m119", args)) ;
  }

  public static String badOption(String option)
  {
    Object[] args = new Object[1] ;
    args[0] = option ;
    return(msg("m120", args)) ;
  }

  public static String propRead(String pfn)
  {
    Object[] args = new Object[1] ;
    args[0] = pfn ;
    return(msg("m121", args)) ;
  }

  public static String nonPortableSQLData()
  {
    Object[] args = new Object[0] ;
    return(msg("m122", args)) ;
  }

  public static String inputfileNotFound(String file)
  {
    Object[] args = new Object[1] ;
    args[0] = file ;
    return(msg("m123", args)) ;
  }

  public static String noSQLData()
  {
    Object[] args = new Object[0] ;
    return(msg("m124", args)) ;
  }

  public static String noLobTypes()
  {
    Object[] args = new Object[0] ;
    return(msg("m125", args)) ;
  }

  /**
   * The counts are boxed as Integer and formatted as numbers for the default locale. Example:
   * ("EMP", 3, 2) gives INTERNAL ERROR: Method index mismatch for type EMP.  Expected 3 methods,
   * found 2 methods, and a count of 1234 would print as 1,234 in an English locale.
   */
  public static String methodIndexMismatch(String typename,
                                           int    actual,
                                           int    found)
  {
    Object[] args = new Object[3] ;
    args[0] = typename ;
    args[1] = new Integer(actual) ;
    args[2] = new Integer(found) ;
    return(msg("m126", args)) ;
  }

  /**
   * Same argument order as methodIndexMismatch: type name, expected count and found count fill
   * {0}, {1} and {2} of key m127.
   */
  public static String fieldIndexMismatch(String typename,
                                          int    actual,
                                          int    found)
  {
    Object[] args = new Object[3] ;
    args[0] = typename ;
    args[1] = new Integer(actual) ;
    args[2] = new Integer(found) ;
    return(msg("m127", args)) ;
  }

  /**
   * The number is formatted as a number, so 1000 prints as 1,000 under an English locale.
   */
  public static String badArgument(int argNumber)
  {
    Object[] args = new Object[1] ;
    args[0] = new Integer(argNumber) ;
    return(msg("m128", args)) ;
  }

  public static String memberWOType(String memberName)
  {
    Object[] args = new Object[1] ;
    args[0] = memberName ;
    return(msg("m129", args)) ;
  }

  public static String badArrayEltType(String arrayEltType)
  {
    Object[] args = new Object[1] ;
    args[0] = arrayEltType ;
    return(msg("m130", args)) ;
  }

  /**
   * Keys m1092 through m1098, returned by this accessor and the next six, are consecutive lines of
   * the type-spec explanation and its example, so printing them in key order keeps the paragraph
   * intact.
   */
  public static String types2NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1092", args)) ;
  }

  public static String types3NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1093", args)) ;
  }

  public static String types4NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1094", args)) ;
  }

  public static String types5NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1095", args)) ;
  }

  public static String types6NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1096", args)) ;
  }

  public static String types7NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1097", args)) ;
  }

  public static String types8NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1098", args)) ;
  }

  /**
   * From here on each accessor returns one fixed usage line; leading spaces in the stored text are
   * the indentation of the printed help.
   */
  public static String encoding()
  {
    Object[] args = new Object[0] ;
    return(msg("m1099", args)) ;
  }

  public static String version()
  {
    Object[] args = new Object[0] ;
    return(msg("m1100", args)) ;
  }

  public static String invocation()
  {
    Object[] args = new Object[0] ;
    return(msg("m1101", args)) ;
  }

  public static String jpubOptions()
  {
    Object[] args = new Object[0] ;
    return(msg("m1102", args)) ;
  }

  public static String typeDotJava()
  {
    Object[] args = new Object[0] ;
    return(msg("m1103", args)) ;
  }

  public static String refDotJava()
  {
    Object[] args = new Object[0] ;
    return(msg("m1104", args)) ;
  }

  public static String inputfile2()
  {
    Object[] args = new Object[0] ;
    return(msg("m1105", args)) ;
  }

  /**
   * Key m1106 ends with a space in both bundles, so a caller can append the option name on the
   * same line.
   */
  public static String requiredOption()
  {
    Object[] args = new Object[0] ;
    return(msg("m1106", args)) ;
  }

  public static String props()
  {
    Object[] args = new Object[0] ;
    return(msg("m1107", args)) ;
  }

  public static String driver()
  {
    Object[] args = new Object[0] ;
    return(msg("m1108", args)) ;
  }

  public static String inputfile()
  {
    Object[] args = new Object[0] ;
    return(msg("m1109", args)) ;
  }

  public static String types()
  {
    Object[] args = new Object[0] ;
    return(msg("m1110", args)) ;
  }

  public static String otherOptions()
  {
    Object[] args = new Object[0] ;
    return(msg("m1111", args)) ;
  }

  public static String caise()
  {
    Object[] args = new Object[0] ;
    return(msg("m1112", args)) ;
  }

  public static String errors()
  {
    Object[] args = new Object[0] ;
    return(msg("m1113", args)) ;
  }

  /**
   * Keys m1114 and m1115, read by this accessor and the next, are the -implements usage line and
   * the parenthesised line that follows it.
   */
  public static String dbinterfaceNotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1114", args)) ;
  }

  public static String dbinterface2NotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1115", args)) ;
  }

  public static String mappingNotUsed()
  {
    Object[] args = new Object[0] ;
    return(msg("m1116", args)) ;
  }

  public static String dir()
  {
    Object[] args = new Object[0] ;
    return(msg("m1117", args)) ;
  }

  public static String outtypes()
  {
    Object[] args = new Object[0] ;
    return(msg("m1118", args)) ;
  }

  public static String pakkage()
  {
    Object[] args = new Object[0] ;
    return(msg("m1119", args)) ;
  }

  public static String omitSchemaNames()
  {
    Object[] args = new Object[0] ;
    return(msg("m1120", args)) ;
  }

  public static String url()
  {
    Object[] args = new Object[0] ;
    return(msg("m1121", args)) ;
  }

  public static String user()
  {
    Object[] args = new Object[0] ;
    return(msg("m1122", args)) ;
  }

  /**
   * Keys m1123 through m1125, read by this accessor and the next two, give sample contents of an
   * -input file, one entry per line.
   */
  public static String inputfile3()
  {
    Object[] args = new Object[0] ;
    return(msg("m1123", args)) ;
  }

  public static String inputfile4()
  {
    Object[] args = new Object[0] ;
    return(msg("m1124", args)) ;
  }

  public static String inputfile5()
  {
    Object[] args = new Object[0] ;
    return(msg("m1125", args)) ;
  }

  /**
   * Keys m1126 through m1130, read by types2 through types6, describe the -sql option and list the
   * -input entries that one -sql value stands for.
   */
  public static String types2()
  {
    Object[] args = new Object[0] ;
    return(msg("m1126", args)) ;
  }

  public static String types3()
  {
    Object[] args = new Object[0] ;
    return(msg("m1127", args)) ;
  }

  public static String types4()
  {
    Object[] args = new Object[0] ;
    return(msg("m1128", args)) ;
  }

  public static String types5()
  {
    Object[] args = new Object[0] ;
    return(msg("m1129", args)) ;
  }

  public static String types6()
  {
    Object[] args = new Object[0] ;
    return(msg("m1130", args)) ;
  }

  /**
   * Returns an indented note placed after the -driver line; defaultUrl does the same for -url.
   */
  public static String defaultDriver()
  {
    Object[] args = new Object[0] ;
    return(msg("m1131", args)) ;
  }

  public static String defaultUrl()
  {
    Object[] args = new Object[0] ;
    return(msg("m1132", args)) ;
  }

  public static String methods()
  {
    Object[] args = new Object[0] ;
    return(msg("m1133", args)) ;
  }

  public static String builtintypes()
  {
    Object[] args = new Object[0] ;
    return(msg("m1134", args)) ;
  }

  public static String lobtypes()
  {
    Object[] args = new Object[0] ;
    return(msg("m1135", args)) ;
  }

  public static String numbertypes()
  {
    Object[] args = new Object[0] ;
    return(msg("m1136", args)) ;
  }

  public static String usertypes()
  {
    Object[] args = new Object[0] ;
    return(msg("m1137", args)) ;
  }

  /**
   * Keys m1138 and m1139, read by this accessor and mappings2, form the two-line heading placed
   * before the four type-mapping options.
   */
  public static String mappings()
  {
    Object[] args = new Object[0] ;
    return(msg("m1138", args)) ;
  }

  public static String mappings2()
  {
    Object[] args = new Object[0] ;
    return(msg("m1139", args)) ;
  }

}
