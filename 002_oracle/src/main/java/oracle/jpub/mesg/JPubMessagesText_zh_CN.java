package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The Jpub messages text. This is the class for chinese
 */
public class JPubMessagesText_zh_CN extends ListResourceBundle
{ 
  /**
   * Supplies the rows that ListResourceBundle indexes by key on first lookup; each row is {String
   * key, String text}. A null key or value makes that indexing throw a NullPointerException, and a
   * duplicate key is won by the later row.
   */
  public Object[][] getContents()
  {
     // The shared static array is handed out as is, not copied.
     return contents;
  }
  
  static final Object[][] contents = 
  {
	  // "m101", "ERROR: required parameter -user is missing"
	  {"m101", "ERROR:\u8981\u6c42\u7684\u53c2\u6570 -user \u4e22\u5931"},
   
    // "m102", "ERROR: unable to connect to schema \"{0}\""
    {"m102", "ERROR: \u4e0d\u80fd\u8fde\u63a5\u5230\u65b9\u6848\"{0}\""},
         
    // "m103", "ERROR: JPub currently does not support type \"{0}\"" 
    {"m103", "ERROR: \u5bf9\u4e0d\u8d77\uff0cJPub \u76ee\u524d\u4e0d\u652f\u6301\u7c7b\u578b \"{0}\""},
   
    // "m104", "WARNING: conversions to and from type {0} are required twice" 
    {"m104", "WARNING: \u7c7b\u578b{0}\u7684\u8f6c\u6362\u9700\u8981\u4e24\u6b21"},
    
    // "m105", "ERROR: sorry, method \"{0}\" could not be generated because it uses unsupported types" 
    {"m105", "ERROR: \u5bf9\u4e0d\u8d77, \u65b9\u6cd5 \"{0}\" \u672a\u80fd\u751f\u6210\uff0c\u56e0\u4e3a\u5b83\u4f7f\u7528\u4e86\u5f53\u524d\u4e0d\u652f\u6301\u7684\u7c7b\u578b"},
   
    // "m106", "ERROR: sorry, can't continue because of {0}" 
    {"m106", "ERROR: \u5bf9\u4e0d\u8d77, \u7531\u4e8e{0}\u800c\u4e0d\u80fd\u7ee7\u7eed"},
   
    // "m107", "ERROR: option -methods={0} is invalid" 
    {"m107", "ERROR: \u9009\u9879 -methods={0} \u65e0\u6548"},
    
    // "m108", "ERROR: option -case={0} is invalid" 
    {"m108", "ERROR: \u9009\u9879 -case={0} \u65e0\u6548"},
    
    // "m109", "ERROR: option -implements={0} is invalid" 
    {"m109", "ERROR: \u9009\u9879 -implements={0} \u65e0\u6548"},
    
    // "m110", "ERROR: option -mapping={0} is invalid"
    {"m110", "ERROR: \u9009\u9879 -mapping={0} \u65e0\u6548"},
    
    // "m111", "INTERNAL ERROR: cannot establish actual schema name"
    {"m111", "INTERNAL ERROR: \u65e0\u6cd5\u786e\u5b9a\u5b9e\u9645\u65b9\u6848\u540d\u79f0"},
    
    // "m112", "ERROR: option -numbertypes={0} is invalid"
    {"m112", "ERROR: \u9009\u9879 -numbertypes={0} \u65e0\u6548"},
    
    // "m113", "ERROR: option -lobtypes={0} is invalid"
    {"m113", "ERROR: \u9009\u9879 -lobtypes={0} \u65e0\u6548"},
    
    // "m114", "ERROR: option -builtintypes={0} is invalid"
    {"m114", "ERROR: \u9009\u9879 -builtintypes={0} \u65e0\u6548"},
    
    // "m115", "ERROR: cannot open output file \"{0}\""
    {"m115", "ERROR: \u65e0\u6cd5\u6253\u5f00\u8f93\u51fa\u6587\u4ef6\"{0}\""},
    
    // "m116", "ERROR: type or package \"{0}\" not found in database" 
    {"m116", "ERROR: \u5728\u6570\u636e\u5e93\u4e2d\u6ca1\u6709\u627e\u5230\u7c7b\u578b\u6216\u5305{0}"},
    
    // "m117", "ERROR: package \"{0}\" cannot generate any results because \"-methods=true\" is not defined" 
    {"m117", "ERROR: \u7531\u4e8e \"-methods=true\" \u6ca1\u6709\u5b9a\u4e49\uff0c\u5305{0}\u65e0\u6cd5\u751f\u6210\u4efb\u4f55\u7ed3\u679c "},
    
    // "m118", "ERROR: user-defined type \"{0}\" not found in database" 
    {"m118", "ERROR: \u6570\u636e\u5e93\u4e2d\u6ca1\u6709\u627e\u5230\u7528\u6237\u5b9a\u4e49\u7684\u7c7b\u578b {0}"},
    
    // "m119", "ERROR: option -usertypes={0} is invalid"
    {"m119", "ERROR: \u9009\u9879 -usertypes={0} \u65e0\u6548"},
    
    // "m120", "ERROR: illegal option \"{0}\" ignored" 
    {"m120", "ERROR: \u975e\u6cd5\u9009\u9879\"{0}\" \u88ab\u5ffd\u7565"},
    
    // "m121", "ERROR: cannot read properties file \"{0}\"" 
    {"m121", "ERROR: \u65e0\u6cd5\u8bfb\u53d6\u5c5e\u6027\u6587\u4ef6 \"{0}\""},
   
    // "m122", "WARNING: the requested SQLData class might not be portable" 
    {"m122", "WARNING: \u6240\u8981\u6c42\u7684 SQLData \u7c7b\u53ef\u80fd\u662f\u4e0d\u53ef\u79fb\u690d\u7684"},
   
    // "m123", "ERROR: cannot find input file \"{0}\""
    {"m123", "ERROR: \u672a\u627e\u5230\u8f93\u5165\u6587\u4ef6 \"{0}\" "},
    
    // "m124", "WARNING: your environment does not support the requested SQLData type"
    {"m124", "WARNING: \u60a8\u7684\u73af\u5883\u4e0d\u652f\u6301\u6240\u8981\u6c42\u7684 SQLData \u7c7b\u578b"},
    
   // "m125", "WARNING: your environment does not support the requested java.sql.Blob and java.sql.Clob types"
    {"m125", "WARNING: \u60a8\u7684\u73af\u5883\u4e0d\u652f\u6301\u6240\u8981\u6c42\u7684 java.sql.Blob \u548c java.sql.Clob \u7c7b\u578b"},
    
    // "m126", "INTERNAL ERROR: method index does not match type {0}. Expected {1} methods but found {2} methods",
    {"m126", "INTERNAL ERROR: \u65b9\u6cd5\u7d22\u5f15\u4e0e\u7c7b\u578b {0}\u4e0d\u5339\u914d.  \u671f\u671b {1} \u65b9\u6cd5\u5374\u627e\u5230 {2} \u65b9\u6cd5"},
    
    // "m127", "INTERNAL ERROR: attribute index does not match type {0}. Expected {1} attributes but found {2} attributes",
    {"m127", "INTERNAL ERROR: \u5c5e\u6027\u7d22\u5f15\u4e0e\u7c7b\u578b {0}\u4e0d\u5339\u914d.  \u671f\u671b {1} \u5c5e\u6027\u5374\u627e\u5230 {2} \u5c5e\u6027"},
    
    // "m128", "ERROR: parameter {0} has invalid value",
    {"m128", "ERROR: \u53c2\u6570 {0} \u503c\u975e\u6cd5"},

    // "m129", "ERROR: member type {0} not defined",
    {"m129", "ERROR: \u6210\u5458\u7c7b\u578b {0} \u672a\u5b9a\u4e49"},

    // "m130", "ERROR: array element type {0} not supported",
    {"m130", "ERROR: \u4e0d\u652f\u6301\u6570\u7ec4\u5143\u7d20\u7c7b\u578b {0} "},
    
    // "m1092", "   type-spec consists of 1 to 3 colon-separated names.",
    {"m1092", "   type-spec \u7531 1 \u5230 3 \u4e2a\u4ee5\u5192\u53f7\u5206\u5272\u7684\u540d\u5b57\u7ec4\u6210\u3002"},
    
    // "m1093", "   The first name is the SQL type to be translated.",
    {"m1093", "   \u7b2c\u4e00\u4e2a\u540d\u5b57\u662f\u8981\u8f6c\u6362\u7684 SQL \u7c7b\u578b\u3002"},
    
    // "m1094", "   The second name (optional) is the Java class corresponding to it.",
    {"m1094", "   \u7b2c\u4e8c\u4e2a\u540d\u5b57(\u53ef\u9009)\u662f\u76f8\u5e94\u7684 Java \u7c7b\u3002"},
    
    //  "m1095", "   The third name (optional) is the class generated by JPub."
    {"m1095", "   \u7b2c\u4e09\u4e2a\u540d\u5b57(\u53ef\u9009)\u662f\u7531 JPub \u751f\u6210\u7684\u7c7b\u3002"},
       
    //  "m1096", "   It is assumed if different from the second name."
    {"m1096", "   \u5982\u679c\u4e0e\u7b2c\u4e8c\u4e2a\u540d\u5b57\u4e0d\u540c\u3002"},
    
    //  "m1097", "   For example:"
    {"m1097", "   \u4f8b\u5982:"},
    
    //  "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"
    {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},

    //  "m1099", "   -encoding=<Java encoding for -input file and generated files>"
    {"m1099", "   -encoding=<Java \u7f16\u7801\u7684 -input \u6587\u4ef6\u548c\u751f\u6210\u7684\u6587\u4ef6>"},

    //  "m1100", "JPub: Java Object Type Publisher, 发行版 8.1.6.0.0 "
    {"m1100", "JPub: Java Object Type Publisher, \u53D1\u884C\u7248 8.1.6.0.0 "},
    
    //  "m1101", "Usage:"
    {"m1101", "\u8C03\u7528:"},
    
    //  "m1102", "   jpub <options>"
    {"m1102", "   jpub <\u9009\u9879>"},
    
    //  "m1103", "JPub generates Java or SQLJ source code to match SQL entities:"
    {"m1103", "JPub \u751F\u6210 Java \u6216 SQLJ \u6E90\u4EE3\u7801\u5BF9\u4E0B\u5217 SQL \u5B9E\u4F53:"},
    
    //  "m1104", "   object types, collection types, and packages."
    {"m1104", "   \u5BF9\u8C61\u7C7B\u578B, \u6536\u96C6\u7C7B\u578B, \u4EE5\u53CA\u5305\u3002"},
    
    //  "m1105", "   The types and packages to be handled by JPub might be listed in the -input file."
    {"m1105", "   \u8981\u7531 JPub \u5904\u7406\u7684\u7C7B\u578B\u548C\u5305\u53EF\u80FD\u5728 -input \u6587\u4EF6\u4E2D\u5217\u51FA"},
    
    //  "The following options are required:"
    {"m1106", "\u8981\u6C42\u4E0B\u5217\u9009\u9879: "},
    
    //  "m1107", "   -props=<properties-file from which to load options>"
    {"m1107", "   -props=<\u8981\u4ece\u5176\u4e2d\u52a0\u8f7d\u9009\u9879\u7684\u5c5e\u6027\u6587\u4ef6>"},
    
    //  "m1108", "   -driver=<JDBC-Driver>"
    {"m1108", "   -driver=<JDBC-Driver>"},

    //  "m1109", "   -input=<input-file>"
    {"m1109", "   -input=<\u8F93\u5165\u6587\u4EF6>"},

    //  "m1110", "   -sql=<list-of-sql-entities>"
    {"m1110", "   -sql=<sql \u5b9e\u4f53\u5217\u8868>"},

    
    //  "Other options:"
    {"m1111", "\u5176\u4ed6\u9009\u9879:"},
    
    //  "m1112", "   -case=mixed|same|lower|upper"
    {"m1112", "   -case=mixed|same|lower|upper"},
    
    //  "m1113", "   -errors=<output-file-for-errors>"
    {"m1113", "   -errors=<\u8F93\u51FA\u6587\u4EF6\u9519\u8BEF>"},
    
    //  "m1114", "   -implements=customdatum|sqldata"
    {"m1114", "   -implements=customdatum|sqldata"},

    //  "m1115", "    (whether the generated classes implement oracle.sql.CustomDatum or java.sql.SQLData)"
    {"m1115", "    (\u662f\u5426\u751f\u6210\u7684\u7c7b\u6267\u884c oracle.sql.CustomDatum \u6216 java.sql.SQLData)"},

    //  "m1116", "   -mapping=objectjdbc|oracle|jdbc"
    {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},

    //  "m1117", "   -dir=<base-directory-for-generated-java-files>"
    {"m1117", "   -dir=<\u751F\u6210 Java \u6587\u4EF6\u7684\u57FA\u672C\u76EE\u5F55>"},

    //  "m1118", "   -outtypes=<outtype-file>"
    {"m1118", "   -outtypes=<outtype \u6587\u4EF6>"},

    //  "m1119", "   -package=<package-name>"
    {"m1119", "   -package=<\u5305-\u540D\u79F0>"},

    //  "m1120", "   -omit_schema_names"
    {"m1120", "   -omit_schema_names"},

    //  "m1121", "   -url=<JDBC-URL>"
    {"m1121", "   -url=<JDBC-URL>"},

    //  "m1122", "   -user=<user>/<password>"
    {"m1122", "   -user=<\u7528\u6237\u540D>/<\u53E3\u4EE4>"},

    //  "The -input file might just contain, for example:",
    {"m1123", "   -input \u6587\u4EF6\u7684\u5185\u5BB9\u53EF\u80FD\u7B80\u5355\u5982\u4E0B:"},
    
    // "      SQL Person",
    {"m1124", "      SQL Person"},
    
    // "      SQL Employee",
    {"m1125", "      SQL Employee"},
    
    // "The types and packages to be handled by JPub might also be listed with option -sql:"
    {"m1126", "   \u5C06\u7531 JPub \u5904\u7406\u7684\u7C7B\u578B\u548C\u5305\u4E5F\u53EF\u4EE5\u7528 -sql \u9009\u9879\u5217\u51FA"},
     
    // "for example, -sql=a,b:c,d:e:f is the same as the -input file entries:"
    {"m1127", "   \u4F8B\u5982, -sql=a,b:c,d:e:f \u7B49\u540C\u4E8E -input \u6587\u4EF6\u8F93\u5165\u9879:"},

    // "      SQL a",
    {"m1128", "      SQL a"},
    
    // "      SQL b AS c",
    {"m1129", "      SQL b AS c"},
    
    // "      SQL d GENERATE e AS f"
    {"m1130", "      SQL d GENERATE e AS f"},

    // "      (default: oracle.jdbc.driver.OracleDriver)"
    {"m1131", "      (\u7F3A\u7701: oracle.jdbc.driver.OracleDriver)"},
    
    // "      (default: jdbc:oracle:oci8:@)"
    {"m1132", "      (\u7F3A\u7701: jdbc:oracle:oci8:@)"},

    // "   -methods=none|named|all"
    {"m1133", "   -methods=none|named|all"},

    // "   -builtintypes=jdbc|oracle"
    {"m1134", "   -builtintypes=jdbc|oracle"},

    // "   -lobtypes=oracle|jdbc"
    {"m1135", "   -lobtypes=oracle|jdbc"},

    // "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"
    {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    
    // "   -usertypes=oracle|jdbc",
    {"m1137", "   -usertypes=oracle|jdbc"},
    
    // "The last four options determine which Java types are generated for SQL user-defined,"
    {"m1138", "   \u4E0B\u5217 4 \u4E2A\u9009\u9879\u786E\u5B9A\u5C06\u751F\u6210\u54EA\u79CD Java \u7C7B\u578B"},
    
    // "numeric, lob, and other types:"
    {"m1139", "   \u8868\u793A SQL \u7528\u6237\u5B9A\u4E49\u7684, \u6570\u5B57\u7684, lob, \u548C\u5176\u4ED6\u7C7B\u578B:"}
  };

  
}
