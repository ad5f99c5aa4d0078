/*
 * Supplies the default English message patterns, looked up by key under the base name used in
 * JPubMessages. ResourceBundle.getBundle finds this class by that name and falls back to it when
 * no locale-specific variant matches. It also becomes the parent of such a variant, so any key a
 * translation leaves out is taken from here. Each value is a MessageFormat pattern whose {n}
 * placeholders are filled, in order, from the argument array built by the matching accessor.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Must stay public with a no-argument constructor, which the default constructor provides, because
 * getBundle creates it by reflection from its class name.
 */
public class JPubMessagesText extends ListResourceBundle
{
  /**
   * Returns the same shared array on every call rather than a copy; ListResourceBundle reads the
   * rows into its own key lookup when a key is first requested.
   */
  public Object[][] getContents()
  {
    // The array is static, so every instance of this bundle hands out the same rows.
    return(contents) ;
  }

  /**
   * Each row is a key followed by its pattern. Keys m101 to m130 are errors and warnings, and
   * m1092 to m1139 are single usage lines. Every key here is read by exactly one accessor in
   * JPubMessages, so a new message needs both a row and an accessor, and a key absent from the
   * German bundle shows this English text. The + joins of literals are constant expressions, so
   * each value is a single string at compile time. For example, m127 with ("EMP", 4, 5) keeps the
   * two spaces written after the period.
   */
  static final Object[][] contents =
  {
/*101*/      {"m101", "ERROR: Required parameter -user is missing"},
      /*102*/ {"m102", "ERROR: Unable to connect to schema \"{0}\""},
      /*103*/ {"m103", "ERROR: Sorry, JPub does not currently support the " +
                       "type \"{0}\""},
      /*104*/ {"m104", "WARNING: Translation of type {0} was requested twice"},
      /*105*/ {"m105", "ERROR: Sorry, method \"{0}\" was not generated because" +
                       " it uses a type that is not currently supported"},
      /*106*/ {"m106", "ERROR: Sorry, unable to continue due to {0}"},
      /*107*/ {"m107", "ERROR: Option -methods={0} is invalid"},
      /*108*/ {"m108", "ERROR: Option -case={0} is invalid"},
      /*109*/ {"m109", "ERROR: Option -implements={0} is invalid"},
      /*110*/ {"m110", "ERROR: Option -mapping={0} is invalid"},
      /*111*/ {"m111", "INTERNAL ERROR: Unable to determine actual schema " +
                       "name"},
      /*112*/ {"m112", "ERROR: Option -numbertypes={0} is invalid"},
      /*113*/ {"m113", "ERROR: Option -lobtypes={0} is invalid"},
      /*114*/ {"m114", "ERROR: Option -builtintypes={0} is invalid"},
      /*115*/ {"m115", "ERROR: Unable to open output file \"{0}\""},
      /*116*/ {"m116", "ERROR: Type or package {0} was not found in the " +
                       "database"},
      /*117*/ {"m117", "ERROR: Nothing was generated for package {0} because " +
                       "\"-methods=true\" was not specified"},
      /*118*/ {"m118", "ERROR: User-defined type {0} was not found in the " +
                       "database"},
      /*119*/ {"m119", "ERROR: Option -usertypes={0} is invalid"},
      /*120*/ {"m120", "ERROR: Illegal option \"{0}\" ignored"},
      /*121*/ {"m121", "ERROR: Unable to read Properties file \"{0}\""},
      /*122*/ {"m122", "WARNING: You requested SQLData classes that may not be " +
                       "portable"},
      /*123*/ {"m123", "ERROR: input file \"{0}\" was not found"},
      /*124*/ {"m124", "WARNING: You requested the SQLData type, which your " +
                       "environment does not support"},
      /*125*/ {"m125", "WARNING: You requested the java.sql.Blob and " +
                       "java.sql.Clob types, which your environment does " +
                       "not support"},
      /*126*/ {"m126", "INTERNAL ERROR: Method index mismatch for type {0}" +
                       ".  Expected {1} methods, found {2} methods"},
      /*127*/ {"m127", "INTERNAL ERROR: Attribute index mismatch for type " +
                       "{0}.  Expected {1} attributes, found {2} attributes"},
      /*128*/ {"m128", "ERROR: argument {0} had an illegal value"},
      /*129*/ {"m129", "ERROR: type of member {0} was not specified"},
      /*130*/ {"m130", "ERROR: Array element type {0} is not supported"},

      /*1092*/ {"m1092", "   A type-spec consists of one to three colon-" +
                           "separated names."},
      /*1093*/ {"m1093", "   The first name is the SQL type to be translated."},
      /*1094*/ {"m1094", "   The optional second name is the corresponding " +
                           "Java class."},
      /*1095*/ {"m1095", "   The optional third name is the class generated " +
                           "by JPub,"},
      /*1096*/ {"m1096", "   if different from the second name."},
      /*1097*/ {"m1097", "   For example:"},
      /*1098*/ {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:" +
                           "myPackage.car"},
      /*1099*/ {"m1099", "   -encoding=<Java encoding of -input file and " +
                           "generated files>"},
      /*1100*/ {"m1100", "JPub: Java Object Type Publisher, version 8.1.6.0.0 " +
                           "Production"},
      /*1101*/ {"m1101", "Invocation:"},
      /*1102*/ {"m1102", "   jpub <options>"},
      /*1103*/ {"m1103", "JPub generates Java or SQLJ source code for the " +
                           "following SQL entities:"},
      /*1104*/ {"m1104", "   object types, collection types, and packages."},
      /*1105*/ {"m1105", "   Types and packages to be processed by JPub may be " +
                           "listed in the -input file"},
      /*1106*/ {"m1106", "The following option is required: "},
      /*1107*/ {"m1107", "   -props=<properties file from which to load " +
                           "options>"},
      /*1108*/ {"m1108", "   -driver=<JDBC-Driver>"},
      /*1109*/ {"m1109", "   -input=<input file>"},
      /*1110*/ {"m1110", "   -sql=<sql entity list>"},
      /*1111*/ {"m1111", "Other options are:"},
      /*1112*/ {"m1112", "   -case=mixed|same|lower|upper"},
      /*1113*/ {"m1113", "   -errors=<error output file>"},
      /*1114*/ {"m1114", "   -implements=customdatum|sqldata"},
             {"m1115", "    (whether generated classes implement " +
                       "oracle.sql.CustomDatum or java.sql.SQLData)"},
      /*1116*/ {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
      /*1117*/ {"m1117", "   -dir=<base directory for generated Java files>"},
      /*1118*/ {"m1118", "   -outtypes=<outtype file>"},
      /*1119*/ {"m1119", "   -package=<package-name>"},
      /*1120*/ {"m1120", "   -omit_schema_names"},
      /*1121*/ {"m1121", "   -url=<JDBC-URL>"},
      /*1122*/ {"m1122", "   -user=<username>/<password>"},
      /*1123*/ {"m1123", "   The contents of the -input file may be as simple" +
                           " as:"},
      /*1124*/ {"m1124", "      SQL Person"},
      /*1125*/ {"m1125", "      SQL Employee"},
      /*1126*/ {"m1126", "   Types and packages to be processed by JPub may " +
                           "also be listed using the -sql option"},
      /*1127*/ {"m1127", "   For example, -sql=a,b:c,d:e:f is equivalent to " +
                           "the -input file entries:"},
      /*1128*/ {"m1128", "      SQL a"},
      /*1129*/ {"m1129", "      SQL b AS c"},
      /*1130*/ {"m1130", "      SQL d GENERATE e AS f"},
      /*1131*/ {"m1131", "      (default: oracle.jdbc.driver.OracleDriver)"},
      /*1132*/ {"m1132", "      (default: jdbc:oracle:oci8:@)"},
      /*1133*/ {"m1133", "   -methods=none|named|all"},
      /*1134*/ {"m1134", "   -builtintypes=jdbc|oracle"},
      /*1135*/ {"m1135", "   -lobtypes=oracle|jdbc"},
      /*1136*/ {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
      /*1137*/ {"m1137", "   -usertypes=oracle|jdbc"},
      /*1138*/ {"m1138", "   The following four options determine which Java " +
                           "types are generated"},
      /*1139*/ {"m1139", "   to represent SQL user-defined, numeric, lob, " +
                           "and other types:"}
  } ;

}
