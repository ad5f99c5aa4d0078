/*
 * Supplies a Japanese-locale table of user-facing texts for a command-line code generator, keyed
 * by short IDs from m101 to m1139. The work is done by java.util.ResourceBundle. A caller asks for
 * a bundle by base name and locale, and the _ja suffix makes this class the candidate for
 * Japanese. ListResourceBundle then reads the pairs from getContents to answer getString or
 * getObject by key. Keys m101 to m130 hold messages, several with numbered placeholders. Keys from
 * m1092 upward hold lines of usage help, and many of those are English option syntax such as
 * "-dir=<base directory for generated Java files>".
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds locale variants by adding the locale suffix to the base class
 * name. Renaming this class or moving it out of its package therefore stops it being found for
 * Japanese. A lookup then falls back through the parent chain to any less specific bundle, and a
 * key found in none of them raises MissingResourceException. Keys here should match the ones
 * callers request, because getString never substitutes a similar key.
 */
public class JPubMessagesText_ja extends ListResourceBundle
{
/**
 * ListResourceBundle calls this when it first needs a lookup and builds its key map from the
 * returned rows, so the table must be complete by then. Each row must be a two-element pair of a
 * non-null String key and a non-null value, or loading throws. getString("m108") returns that
 * entry's text with "{0}" still literal, so filling in the rejected option value is the caller's
 * job.
 */
public Object[][] getContents()
{
  return contents;
}

/**
 * Each row is a {key, value} pair. A value split across lines with + is joined at compile time
 * into one string, and \" inside a literal gives a plain quote character in the message.
 * Placeholders use java.text.MessageFormat syntax: m126 and m127 each take {0}, {1} and {2}, while
 * m101 and m111 take none. If a text goes through MessageFormat, a single quote in it would start
 * quoted text, so new values must avoid or double it. Leading spaces in help lines such as m1098
 * are part of the text and set its indentation when printed.
 */
static final Object[][] contents = {
{
  "m101",  "\u30A8\u30E9\u30FC: \u5FC5\u9808\u30D1\u30E9\u30E1\u30FC\u30BF -user \u304C\u3042\u308A\u307E\u305B\u3093\u3002"
},
{
  "m102",  "\u30A8\u30E9\u30FC: \u30B9\u30AD\u30FC\u30DE\"{0}\"\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002"
},
{
  "m103",  "\u30A8\u30E9\u30FC: JPub\u3067\u306F\u73FE\u5728\u306E\u3068\u3053\u308D\"{0}\"\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"
},
{
  "m104",  "\u8B66\u544A: \u30BF\u30A4\u30D7{0}\u306E\u5909\u63DB\u304C\u4E8C\u5EA6\u8981\u6C42\u3055\u308C\u307E\u3057\u305F\u3002"
},
{
  "m105",  "\u30A8\u30E9\u30FC: \u73FE\u5728\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u306A\u3044\u30BF\u30A4\u30D7\u3092\u4F7F\u7528\u3057\u3088\u3046\u3068\u3057\u305F\u305F\u3081\u3001"+
           "\u30E1\u30BD\u30C3\u30C9 \"{0}\"\u306F\u751F\u6210\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002 "
},
{
  "m106",  "\u30A8\u30E9\u30FC: {0}\u306E\u305F\u3081\u306B\u7D9A\u884C\u3067\u304D\u307E\u305B" +
           "\u3093\u3002"
},
{
  "m107",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -methods={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m108",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -case={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m109",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -implements={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m110",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -mapping={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m111",  "\u5185\u90E8\u30A8\u30E9\u30FC: \u5B9F\u30B9\u30AD\u30FC\u30DE\u540D\u3092\u6C7A\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002"
},
{
  "m112",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -numbertypes={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m113",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -lobtypes={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m114",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -builtintypes={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m115",  "\u30A8\u30E9\u30FC: \u51FA\u529B\u30D5\u30A1\u30A4\u30EB \"{0}\"\u3092\u30AA\u30FC\u30D7\u30F3\u3067\u304D\u307E\u305B\u3093\u3002"
},
{
  "m116",  "\u30A8\u30E9\u30FC: \u30BF\u30A4\u30D7\u307E\u305F\u306F\u30D1\u30C3\u30B1\u30FC\u30B8{0}\u304C\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B"+
           "\u3042\u308A\u307E\u305B\u3093\u3002"
},
{
  "m117",  "\u30A8\u30E9\u30FC: \"-methods=true\"\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u306A\u3044\u305F\u3081\u3001\u30D1\u30C3\u30B1\u30FC\u30B8{0}\u306B\u4F55\u3082\u751F\u6210\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
},
{
  "m118",  "\u30A8\u30E9\u30FC: \u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u578B {0} \u304C\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
},
{
  "m119",  "\u30A8\u30E9\u30FC: \u30AA\u30D7\u30B7\u30E7\u30F3 -usertypes={0} \u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m120",  "\u30A8\u30E9\u30FC: \u7121\u52B9\u306A\u30AA\u30D7\u30B7\u30E7\u30F3 \"{0}\"\u304C\u7121\u8996\u3055\u308C\u307E\u3057\u305F\u3002"
},
{
  "m121",  "\u30A8\u30E9\u30FC: \u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30D5\u30A1\u30A4\u30EB \"{0}\" \u3092\u8AAD\u307F\u8FBC\u3081\u307E\u305B\u3093\u3002"
},
{
  "m122",  "\u8B66\u544A: \u8981\u6C42\u3055\u308C\u305FSQLData\u30AF\u30E9\u30B9\u306F\u79FB\u690D\u3055\u308C\u306A\u3044\u5834\u5408\u3082\u3042\u308A"+
           "\u307E\u3059\u3002 "
},
{
  "m123",  "\u30A8\u30E9\u30FC: \u5165\u529B\u30D5\u30A1\u30A4\u30EB \"{0}\" \u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
},
{
  "m124",  "\u8B66\u544A: \u8981\u6C42\u3055\u308C\u305FSQLData\u30BF\u30A4\u30D7\u306F\u3053\u306E\u74B0\u5883\u3067\u306F\u30B5\u30DD\u30FC\u30C8"+
           "\u3055\u308C\u307E\u305B\u3093\u3002"
},
{
  "m125",  "\u8B66\u544A: \u8981\u6C42\u3055\u308C\u305Fjava.sql.Blob\u3068java.sql.Clob\u30BF\u30A4\u30D7\u306F\u3053\u306E\u74B0\u5883\u3067\u306F"+
           "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u307E\u305B\u3093\u3002"
},
{
  "m126",  "\u5185\u90E8\u30A8\u30E9\u30FC: \u30E1\u30BD\u30C3\u30C9\uFF65\u30A4\u30F3\u30C7\u30C3\u30AF\u30B9\u304C\u30BF\u30A4\u30D7{0}\u306B\u4E00\u81F4"+
           "\u3057\u307E\u305B\u3093\u3002\u671F\u5F85\u3059\u308B\u5C5E\u6027{1}\u306B\u5BFE\u3057\u3066\u5C5E\u6027{2}\u304C\u898B\u3064\u304B\u308A\u307E"+
           "\u3057\u305F\u3002"
},
{
  "m127",  "\u5185\u90E8\u30A8\u30E9\u30FC: \u5C5E\u6027\u30A4\u30F3\u30C7\u30C3\u30AF\u30B9\u304C\u30BF\u30A4\u30D7{0}\u3068\u4E00\u81F4\u3057\u307E\u305B"+
           "\u3093\u3002\u671F\u5F85\u3059\u308B\u5C5E\u6027{1}\u306B\u5BFE\u3057\u3066\u5C5E\u6027{2}\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002"
},
{
  "m128",  "\u30A8\u30E9\u30FC: \u5F15\u6570{0}\u306E\u5024\u304C\u7121\u52B9\u3067\u3059\u3002"
},
{
  "m129",  "\u30A8\u30E9\u30FC: \u30E1\u30F3\u30D0\u30FC{0}\u306E\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"
},
{
  "m130",  "\u30A8\u30E9\u30FC: \u914D\u5217\u8981\u7D20\u30BF\u30A4\u30D7{0}\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u307E\u305B\u3093\u3002"
},
{
  "m1092",  "   \u30BF\u30A4\u30D7\u306E\u4ED5\u69D8\u306F\u30B3\u30ED\u30F3\u3067\u533A\u5207\u3089\u308C\u305F\uFF13\u3064\u307E\u3067\u306E\u540D\u524D\u3067\u69CB\u6210\u3055\u308C\u307E\u3059\u3002"
},
{
  "m1093",  "   \u6700\u521D\u306E\u540D\u524D\u306F\u5909\u63DB\u3059\u308BOracle\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u578B\u3067\u3059\u3002"
},
{
  "m1094",  "   \u30AA\u30D7\u30B7\u30E7\u30F3\u306E\uFF12\u756A\u76EE\u306E\u540D\u524D\u306F\u5BFE\u5FDC\u3059\u308BJava\u30AF\u30E9\u30B9\u3067\u3059\u3002"
},
{
  "m1095",  "   \u30AA\u30D7\u30B7\u30E7\u30F3\u306E\uFF13\u756A\u76EE\u306E\u540D\u524D\u306FJPub\u3067\u751F\u6210\u3055\u308C\u305F\u30AF\u30E9\u30B9\u3067\u3059"
},
{
  "m1096",  "   \uFF082\u756A\u76EE\u306E\u540D\u524D\u3068\u7570\u306A\u308B\u5834\u5408\uFF09\u3002"
},
{
  "m1097",  "   \u4F8B:"
},
{
  "m1098",  "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"
},
{
  "m1099",  "   -encoding=<Java encoding of -input file and generated files>"
},
{
  "m1100",  "JPub: Java Object Type Publisher, version 8.1.6.0.0 Production"
},
{
  "m1101",  "\u8D77\u52D5:"
},
{
  "m1102",  "   jpub <options>"
},
{
  "m1103",  "JPub\u306F\u6B21\u306ESQL\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u306B\u5BFE\u3057\u3066\u3001Java\u3042\u308B\u3044\u306F SQLJ\u30BD\u30FC\u30B9\u30FB"+
            "\u30B3\u30FC\u30C9\u3092\u751F\u6210\u3057\u307E\u3059:"
},
{
  "m1104",  "   \u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u3001\u30B3\u30EC\u30AF\u30B7\u30E7\u30F3\u30FB\u30BF\u30A4\u30D7\u304A\u3088\u3073\u30D1\u30C3\u30B1\u30FC\u30B8\u3002"
},
{
  "m1105",  "   JPub\u51E6\u7406\u306E\u30BF\u30A4\u30D7\u304A\u3088\u3073\u30D1\u30C3\u30B1\u30FC\u30B8\u306F-input\u30D5\u30A1\u30A4\u30EB\u4E2D\u3067\u30EA"+
            "\u30B9\u30C8\u306B\u3059\u308B\u3053\u3068\u304C\u53EF\u80FD\u3067\u3059\u3002"
},
{
  "m1106",  "\u6B21\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u306F\u5FC5\u9808\u3067\u3059: "
},
{
  "m1107",  "   -props=<properties file from which to load options>"
},
{
  "m1108",  "   -driver=<JDBC-Driver>"
},
{
  "m1109",  "   -input=<input file>"
},
{
  "m1110",  "   -sql=<sql entity list>"
},
{
  "m1111",  "\u4ED6\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u306F\u4EFB\u610F\u3067\u3059:"
},
{
  "m1112",  "   -case=mixed|same|lower|upper"
},
{
  "m1113",  "   -errors=<error output file>"
},
{
  "m1114",  "   -implements=customdatum|sqldata"
},
{
  "m1115",  "    (whether generated classes implement oracle.sql.CustomDatum or java.sql.SQLData)"
},
{
  "m1116",  "   -mapping=objectjdbc|oracle|jdbc"
},
{
  "m1117",  "   -dir=<base directory for generated Java files>"
},
{
  "m1118",  "   -outtypes=<outtype file>"
},
{
  "m1119",  "   -package=<package-name>"
},
{
  "m1120",  "   -omit_schema_names"
},
{
  "m1121",  "   -url=<JDBC-URL>"
},
{
  "m1122",  "   -userid=<username>/<password>"
},
{
  "m1123",  "   -inputファイルの内容は次のように単純にすることができます:"
},
{
  "m1124",  "      SQL Person"
},
{
  "m1125",  "      SQL Employee"
},
{
  "m1126",  "   JPubに処理されるタイプおよびパッケージは-sqlオプションを使"+
            "用してリストにすることも可能です。"
},
{
  "m1127",  "   例えば, -sql=a,b:c,d:e:fは-inputファイルのエントリと同じで"+
            "す:"
},
{
  "m1128",  "      SQL a"
},
{
  "m1129",  "      SQL b AS c"
},
{
  "m1130",  "      SQL d GENERATE e AS f"
},
{
  "m1131",  "      (デフォルト: oracle.jdbc.driver.OracleDriver)"
},
{
  "m1132",  "      (デフォルト: jdbc:oracle:oci8:@)"
},
{
  "m1133",  "   -methods=none|named|all"
},
{
  "m1134",  "   -builtintypes=jdbc|oracle"
},
{
  "m1135",  "   -lobtypes=oracle|jdbc"
},
{
  "m1136",  "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"
},
{
  "m1137",  "   -usertypes=oracle|jdbc"
},
{
  "m1138",  "   次の４つのオプションでどのJavaタイプが生成されるかが決定されます。"
},
{
  "m1139",  "    Oracleのユーザー定義型、NUMBER型、LOB型、および他の型を表します:"
}
}; //contents

} //JPubMessagesText_ja
