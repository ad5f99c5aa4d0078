/*
 * Holds the German patterns for the same message keys. ResourceBundle.getBundle chooses them when
 * the default locale's language is German, appending the _de suffix to the base name. It currently
 * defines every key the base bundle defines; a key it lacked would be served from the base bundle,
 * which getBundle sets as its parent. Because JPubMessages keeps the first bundle it loads,
 * switching the default locale after the first message has no effect on which text is used.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Found by getBundle through its name alone, so the suffix must stay _de and the class must stay
 * public, in the same package as the base bundle, with the default no-argument constructor used
 * for reflective creation.
 */
public class JPubMessagesText_de extends ListResourceBundle
{
  /**
   * Same contract as the base bundle: returns the shared static array, whose rows
   * ListResourceBundle turns into its key lookup.
   */
  public Object[][] getContents()
  {
    return(contents) ;
  }

  /**
   * Non-ASCII letters are written as Unicode escapes, which the compiler turns into the real
   * characters, so the source stays plain ASCII whatever encoding it is compiled with. Placeholder
   * numbers must match the base bundle, since accessors pass arguments in a fixed order; the words
   * may move around them. For example, methodIndexMismatch("EMP", 3, 2) ends with 3 Methoden
   * erwartet, 2 Methoden gefunden, and under a German locale MessageFormat would print 1234 as
   * 1.234. Option names and values such as -case=mixed|same|lower|upper stay untranslated.
   */
  static final Object[][] contents =
  {
/*101*/      {"m101", "FEHLER: Obligatorischer Parameter -user fehlt"},
      /*102*/ {"m102", "FEHLER: Anmeldung bei Schema \"{0}\" nicht m\u00f6glich"},
      /*103*/ {"m103", "FEHLER: JPub unterst\u00fctzt den Typ \"{0}\" momentan leider " +
                       "nicht"},
      /*104*/ {"m104", "WARNUNG: \u00dcbersetzung von Typ {0} wurde zweimal angefordert"},
      /*105*/ {"m105", "FEHLER: Methode \"{0}\" wurde leider nicht generiert, weil" +
                       " sie einen Typ verwendet, der momentan " +
                       "nicht unterst\u00fctzt wird"},
      /*106*/ {"m106", "FEHLER: Fortsetzung wegen {0} leider nicht m\u00f6glich"},
      /*107*/ {"m107", "FEHLER: Option -methods={0} ist ung\u00fcltig"},
      /*108*/ {"m108", "FEHLER: Option -case={0} ist ung\u00fcltig"},
      /*109*/ {"m109", "FEHLER: Option -implements={0} ist ung\u00fcltig"},
      /*110*/ {"m110", "FEHLER: Option -mapping={0} ist ung\u00fcltig"},
      /*111*/ {"m111", "INTERNER FEHLER: Konkreter Schemaname kann nicht " +
                       "ermittelt werden"},
      /*112*/ {"m112", "FEHLER: Option -numbertypes={0} ist ung\u00fcltig"},
      /*113*/ {"m113", "FEHLER: Option -lobtypes={0} ist ung\u00fcltig"},
      /*114*/ {"m114", "FEHLER: Option -builtintypes={0} ist ung\u00fcltig"},
      /*115*/ {"m115", "FEHLER: Ausgabedatei \"{0}\" kann nicht ge\u00f6ffnet " +
                       "werden"},
      /*116*/ {"m116", "FEHLER: Typ oder Paket {0} wurde in Datenbank nicht " +
                       "gefunden"},
      /*117*/ {"m117", "FEHLER: F\u00fcr Paket {0} wurde nichts generiert, weil " +
                       "\"-methods=true\" nicht angegeben wurde"},
      /*118*/ {"m118", "FEHLER: Benutzerdefinierter Typ {0} wurde in der " +
                       "Datenbank nicht gefunden"},
      /*119*/ {"m119", "FEHLER: Option -usertypes={0} ist ung\u00fcltig"},
      /*120*/ {"m120", "FEHLER: Unzul\u00e4ssige Option \"{0}\" ignoriert"},
      /*121*/ {"m121", "FEHLER: Attributdatei \"{0}\" kann nicht gelesen " +
                       "werden"},
      /*122*/ {"m122", "WARNUNG: Sie haben SQLData-Klassen angefordert, die " +
                       "m\u00f6glicherweise nicht portierbar sind"},
      /*123*/ {"m123", "FEHLER: Eingabedatei \"{0}\" wurde nicht gefunden"},
      /*124*/ {"m124", "WARNUNG: Sie haben den Typ SQLData angefordert, den " +
                       "Ihre Umgebung nicht unterst\u00fctzt"},
      /*125*/ {"m125", "WARNUNG: Sie haben die Typen java.sql.Blob und " +
                       "java.sql.Clob angefordert, die Ihre Umgebung " +
                       "nicht unterst\u00fctzt"},
      /*126*/ {"m126", "INTERNER FEHLER: Nicht \u00fcbereinstimmender " +
                       "Methodenindex f\u00fcr Typ {0}. {1} Methoden " +
                       "erwartet, {2} Methoden gefunden"},
      /*127*/ {"m127", "INTERNER FEHLER: Nicht \u00fcbereinstimmender " +
                       "Attributindex f\u00fcr Typ {0}. {1} Attribute " +
                       "erwartet, {2} Attribute gefunden"},
      /*128*/ {"m128", "FEHLER: Argument {0} enth\u00e4lt einen ung\u00fcltigen " +
                       "Wert"},
      /*129*/ {"m129", "FEHLER: Typ von Element {0} wurde nicht angegeben"},
      /*130*/ {"m130", "FEHLER: Array-Elementtyp {0} wird nicht unterst\u00fctzt"},

      /*1092*/ {"m1092", "   Eine Typ-Spez. besteht aus einem bis drei durch " +
                           "Doppelpunkt voneinander getrennte Namen."},
      /*1093*/ {"m1093", "   Der erste Name ist der zu \u00fcbersetzende SQL-Typ."},
      /*1094*/ {"m1094", "   Der optionale zweite Name ist die entsprechende " +
                           "Java-Klasse."},
      /*1095*/ {"m1095", "   Der optionale dritte Name ist die von JPub " +
                           "generierte Klasse,"},
      /*1096*/ {"m1096", "   wenn er sich von dem zweiten Namen unterscheidet."},
      /*1097*/ {"m1097", "   Zum Beispiel:"},
      /*1098*/ {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:" +
                           "myPackage.car"},
      /*1099*/ {"m1099", "   -encoding=<Java-Codierung von -input-Datei und " +
                           "generierten Dateien>"},
      /*1100*/ {"m1100", "JPub: Java Object Type Publisher, Version 8.1.6.0.0 " +
                           "Production"},
      /*1101*/ {"m1101", "Aufruf:"},
      /*1102*/ {"m1102", "   jpub <Optionen>"},
      /*1103*/ {"m1103", "JPub generiert Java- oder SQLJ-Quellcode f\u00fcr die " +
                           "folgenden SQL-Entit\u00e4ten:"},
      /*1104*/ {"m1104", "   Objekttypen, Collection-Typen und Pakete."},
      /*1105*/ {"m1105", "   Typen und Pakete, die von JPub verarbeitet werden" +
                           " m\u00fcssen, k\u00f6nnen in der -input-Datei aufgef\u00fchrt werden"},
      /*1106*/ {"m1106", "Die folgende Option ist erforderlich: "},
      /*1107*/ {"m1107", "   -props=<Attributdatei, aus der Optionen geladen " +
                           "werden m\u00fcssen>"},
      /*1108*/ {"m1108", "   -driver=<JDBC-Driver>"},
      /*1109*/ {"m1109", "   -input=<Eingabedatei>"},
      /*1110*/ {"m1110", "   -sql=<Sql-Entit\u00e4tenliste>"},
      /*1111*/ {"m1111", "Andere Optionen sind:"},
      /*1112*/ {"m1112", "   -case=mixed|same|lower|upper"},
      /*1113*/ {"m1113", "   -errors=<Fehlerausgabedatei>"},
      /*1114*/ {"m1114", "   -implements=customdatum|sqldata"},
             {"m1115", "    (ob generierte Klassen oracle.sql.CustomDatum oder" +
                       " java.sql.SQLData implementieren)"},
      /*1116*/ {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
      /*1117*/ {"m1117", "   -dir=<Basisverzeichnis f\u00fcr generierte Java-" +
                           "Dateien>"},
      /*1118*/ {"m1118", "   -outtypes=<outtyp-Datei>"},
      /*1119*/ {"m1119", "   -package=<Paketname>"},
      /*1120*/ {"m1120", "   -omit_schema_names"},
      /*1121*/ {"m1121", "   -url=<JDBC-URL>"},
      /*1122*/ {"m1122", "   -user=<Benutzername>/<Kennwort>"},
      /*1123*/ {"m1123", "   Der Inhalt der -input-Datei kann nur aus " +
                           "folgenden Elementen bestehen:"},
      /*1124*/ {"m1124", "      SQL Person"},
      /*1125*/ {"m1125", "      SQL Employee"},
      /*1126*/ {"m1126", "   Typen und Pakete, die von JPub verarbeitet werden" +
                           " m\u00fcssen, k\u00f6nnen auch mit der Option -sql aufgef\u00fchrt werden"},
      /*1127*/ {"m1127", "   Zum Beispiel ist -sql=a,b:c,d:e:f gleichbedeutend" +
                           " mit den folgenden Eintr\u00e4gen in der -input-Datei:"},
      /*1128*/ {"m1128", "      SQL a"},
      /*1129*/ {"m1129", "      SQL b AS c"},
      /*1130*/ {"m1130", "      SQL d GENERATE e AS f"},
      /*1131*/ {"m1131", "      (Standardwert: oracle.jdbc.driver.OracleDriver)"},
      /*1132*/ {"m1132", "      (Standardwert: jdbc:oracle:oci8:@)"},
      /*1133*/ {"m1133", "   -methods=none|named|all"},
      /*1134*/ {"m1134", "   -builtintypes=jdbc|oracle"},
      /*1135*/ {"m1135", "   -lobtypes=oracle|jdbc"},
      /*1136*/ {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
      /*1137*/ {"m1137", "   -usertypes=oracle|jdbc"},
      /*1138*/ {"m1138", "   Die vier folgenden Optionen bestimmen, welche " +
                           "Java-Typen generiert werden,"},
      /*1139*/ {"m1139", "   um benutzerdefinierte SQL-, numerische, LOB und " +
                           "andere Typen darzustellen:"}
  } ;

}
