/*
 * Holds the French texts of JPub's error, warning and usage messages, looked up by key through
 * ListResourceBundle. getContents exposes one static table of key and text pairs. The base class
 * reads that table on the first lookup and afterwards answers getString and getObject from its own
 * map. The keys, m101 to m130 and m1092 to m1139, are the same as in the Spanish and Italian
 * bundles of this package, so a caller asks for the same key whichever locale was chosen and only
 * the text differs. Many texts contain doubled apostrophes, as in L''option, which MessageFormat
 * prints as a single apostrophe.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a French locale because of the _fr suffix on its
 * name. For a more specific locale such as fr_CA, this class is used when no bundle exists for
 * that exact locale, and getBundle tries it before the base bundle.
 */
public class JPubMessagesText_fr extends ListResourceBundle
{
    /**
     * Returns the array itself, so all instances and all calls share one table. ListResourceBundle
     * calls this method once per instance, on the first key lookup, and builds its lookup map from
     * the rows in order. If a key appeared twice, the later row's text would replace the earlier
     * one in that map.
     */
    public Object[][] getContents()
    {
      // No copy is made here. A write into an element of this array before a bundle's first lookup
      // would show up in that bundle's texts. After the first lookup the bundle answers from its
      // own map and does not read the array again.
      return contents;
    }

  /**
   * Every row is a {key, text} pair of two elements. A null in either position makes the bundle
   * throw NullPointerException when it is loaded. Every text is a MessageFormat pattern, so an
   * apostrophe is written twice: a single one would start a quote. The numbered markers {0} to {2}
   * are placeholders for values given by the caller, and each translation must keep them. The
   * usage lines m1092 to m1139 begin with spaces that indent the help output. Some of these
   * sentences are split across two keys: m1138 ends with "pour " and its trailing space so that it
   * reads on into m1139.
   */
  static final Object[][] contents =
  {
    {"m101", "ERREUR : Absence du paramètre obligatoire -user"},

    {"m102",
    "ERREUR : Impossible de se connecter au schéma \"{0}\""},

    {"m103", "ERREUR : JPub ne prend actuellement pas en charge le type \"{0}\""},

    {"m104",
    "AVERTISSEMENT : La conversion du type {0} a été demandée deux fois"},

    {"m105",
    "ERREUR : La méthode \"{0}\" n''a pas été générée car elle utilise un type actuellement non pris en charge "},

    {"m106", "ERREUR : Impossible de continuer du fait de {0}"},

    {"m107", "ERREUR : L''option -methods={0} n''est pas valide"},

    {"m108", "ERREUR : L''option -case={0} n''est pas valide"},

    {"m109", "ERREUR : L''option -implements={0} n''est pas valide"},

    {"m110", "ERREUR : L''option -mapping={0} n''est pas valide"},

    {"m111",
    "ERREUR INTERNE : Impossible de déterminer le nom du schéma"},

    {"m112", "ERREUR : L''option -numbertypes={0} n''est pas valide"},

    {"m113", "ERREUR : L''option -lobtypes={0} n''est pas valide"},

    {"m114", "ERREUR : L''option -builtintypes={0} n''est pas valide"},

    {"m115", "ERREUR : Impossible d''ouvrir le fichier de sortie \"{0}\""},

    {"m116",
    "ERREUR : Le type ou le package {0} est introuvable dans la base de données"},

    {"m117",
    "ERREUR : Rien n''a été généré pour le package {0} car \"-methods=true\" n''a pas été indiqué"},

    {"m118",
    "ERREUR : Le type {0} défini par l''utilisateur est introuvable dans la base de données"},

    {"m119", "ERREUR : L''option -usertypes={0} n''est pas valide"},

    {"m120", "ERREUR : L''option \"{0}\" interdite a été ignorée"},

    {"m121", "ERREUR : Impossible de lire le fichier de propriétés \"{0}\""},
    
    {"m122", "AVERTISSEMENT : Vous avez demandé des classes SQLData qui peuvent ne pas être portables"},

    {"m123", "ERREUR : Le fichier d''entrée \"{0}\" est introuvable"},

    {"m124", "AVERTISSEMENT : Vous avez demandé le type SQLData, non pris en charge par votre environnement"},

    {"m125", "AVERTISSEMENT : Vous avez demandé les types java.sql.Blob et java.sql.Clob, non pris en charge par votre environnement"},

    {"m126", "ERREUR INTERNE : Discordance d''index de méthode pour le type {0}. {1} méthodes attendues, {2} méthodes trouvées"},

    {"m127", "ERREUR INTERNE : Discordance d''index d''attribut pour le type {0}. {1} attributs attendus, {2} attributs trouvés"},

    {"m128", "ERREUR : L''argument {0} a une valeur interdite"},

    {"m129", "ERREUR : Le type du membre {0} n''a pas été indiqué"},

    {"m130", "ERREUR : Le type d''élément de tableau {0} n''est pas pris en charge"},

    //-------------------------------- Strictly informational messages:
    {"m1092",
    "   Une spécification de type comprend un à trois noms séparés par des signes deux-points."},
    {"m1093",
    "   Le premier nom est le type SQL à convertir."},
    {"m1094",
    "   Le deuxième nom, facultatif, désigne la classe Java correspondante."},
    {"m1095",
    "   Le troisième nom, facultatif, désigne la classe générée par JPub,"},
    {"m1096",
    "   s''il est différent du deuxième nom."},
    {"m1097",
    "   Par exemple :"},
    {"m1098",
    "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099",
    "   -encoding=<codage Java du fichier -input et des fichiers générés>"},
    {"m1100",
    "JPub: Editeur de type d''objet Java, version 8.1.6.0.0 Production"},
    {"m1101",
    "Appel du programme :"},
    {"m1102",
    "   jpub <options>"},
    {"m1103",
    "JPub génère du code source Java ou SQLJ pour les entités SQL suivantes :"},
    {"m1104",
    "   types d''objet, types d''ensemble et packages."},
    {"m1105",
    "   Les types et packages à traiter par JPub peuvent être listés dans le fichier -input"},
    {"m1106",
    "L''option suivante est requise : "},
    {"m1107",
    "   -props=<fichier de propriétés à partir duquel charger les options>"},
    {"m1108",
    "   -driver=<JDBC-Driver>"},
    {"m1109",
    "   -input=<fichier d''entrée>"},
    {"m1110",
    "   -sql=<liste d''entités SQL>"},
    {"m1111",
    "Autres options :"},
    {"m1112",
    "   -case=mixed|same|lower|upper"},
    {"m1113",
    "   -errors=<fichier de sortie des erreurs>"},
    {"m1114",
    "   -implements=customdatum|sqldata"},
    {"m1115",
    "    (indique si les classes générées mettent en oeuvre oracle.sql.CustomDatum ou java.sql.SQLData)"},
    {"m1116",
    "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117",
    "   -dir=<répertoire de base des fichiers Java générés>"},
    {"m1118",
    "   -outtypes=<fichier outtype>"},
    {"m1119",
    "   -package=<nom de package>"},
    {"m1120",
    "   -omit_schema_names"},
    {"m1121",
    "   -url=<JDBC-URL>"},
    {"m1122",
    "   -user=<nom utilisateur>/<mot de passe>"},
    {"m1123",
    "   Le contenu du fichier -input peut être aussi simple que ceci :"},
    {"m1124",
    "      SQL Personne"},
    {"m1125",
    "      SQL Employé"},
    {"m1126",
    "   Les types et packages à traiter par JPub peuvent également être listés à l''aide de l''option -sql"},
    {"m1127",
    "   Par exemple, -sql=a,b:c,d:e:f équivaut aux entrées de fichier -input suivantes :"},
    {"m1128",
    "      SQL a"},
    {"m1129",
    "      SQL b AS c"},
    {"m1130",
    "      SQL d GENERATE e AS f"},
    {"m1131",
    "      (valeur par défaut : oracle.jdbc.driver.OracleDriver)"},
    {"m1132",
    "      (valeur par défaut : jdbc:oracle:oci8:@)"},
    {"m1133",
    "   -methods=none|named|all"},
    {"m1134",
    "   -builtintypes=jdbc|oracle"},
    {"m1135",
    "   -lobtypes=oracle|jdbc"},
    {"m1136",
    "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    {"m1137",
    "   -usertypes=oracle|jdbc"},
    {"m1138",
    "   Les quatre options suivantes déterminent les types Java générés pour "},
    {"m1139",
    "   représenter les types SQL définis par l''utilisateur, NUMERIC, LOB et autres :"},
  };
}
