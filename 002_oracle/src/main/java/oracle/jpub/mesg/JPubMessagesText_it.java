/*
 * Provides the Italian texts of JPub's messages as a ListResourceBundle, using the same keys as
 * the Spanish and French bundles in this package. Error and warning texts sit under m101 to m130,
 * and usage-help lines sit under m1092 to m1139. The usage lines begin with spaces so the help
 * output is indented: three spaces for option lines and six for sample -input entries such as
 * m1124. getContents hands the static table to the base class, which turns it into a key map the
 * first time a text is requested.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for an Italian locale because of the _it suffix on its
 * name. A key missing from this table is resolved through the parent chain that getBundle links.
 * getString throws MissingResourceException if no bundle in the chain has the key.
 */
public class JPubMessagesText_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method once per instance, when the first key is looked up. The
     * rows then live in that instance's own map, so later calls to getString do not go back to the
     * array.
     */
    public Object[][] getContents()
    {
      // The shared static array is returned without copying, so every instance reads the same
      // rows.
      return contents;
    }

  /**
   * Each row must hold exactly a String key and a String text, and neither may be null, or loading
   * the bundle throws. An apostrophe that belongs to the words is written twice, as in
   * dell''utente. That is the escape MessageFormat expects, because for MessageFormat a single
   * apostrophe starts quoted text in which {0} is not replaced. For example, m118 formatted with
   * PERSONA yields "ERRORE: Il tipo PERSONA definito dall'utente non è stato trovato nel
   * database". Keys m1138 and m1139 form one sentence printed across two lines.
   */
  static final Object[][] contents =
  {
    {"m101", "ERRORE: Il parametro -user richiesto è mancante"},

    {"m102",
    "ERRORE: Impossibile connettersi allo schema \"{0}\""},

    {"m103", "ERRORE: JPub non supporta il tipo \"{0}\""},

    {"m104",
    "AVVERTENZA: È stata richiesta due volte la conversione del tipo {0}"},

    {"m105",
    "ERRORE: Il metodo \"{0}\" non è stato generato poiché utilizza un tipo non supportato"},

    {"m106", "ERRORE: Impossibile continuare a causa di {0}"},

    {"m107", "ERRORE: L''opzione -methods={0} non è valida"},

    {"m108", "ERRORE: L''opzione -case={0} non è valida"},

    {"m109", "ERRORE: L''opzione -implements={0} non è valida"},

    {"m110", "ERRORE: L''opzione -mapping={0} non è valida"},

    {"m111",
    "ERRORE INTERNO: Impossibile stabilire il nome dello schema attuale"},

    {"m112", "ERRORE: L''opzione -numbertypes={0} non è valida"},

    {"m113", "ERRORE: L''opzione -lobtypes={0} non è valida"},

    {"m114", "ERRORE: L''opzione -builtintypes={0} non è valida"},

    {"m115", "ERRORE: Impossibile aprire il file di output \"{0}\""},

    {"m116",
    "ERRORE: Il tipo o il package {0} non è stato trovato nel database"},

    {"m117",
    "ERRORE: Per package {0} non è stato generato nulla poiché non è stato specif. \"-methods=true\" "},

    {"m118",
    "ERRORE: Il tipo {0} definito dall''utente non è stato trovato nel database"},

    {"m119", "ERRORE: L''opzione -usertypes={0} non è valida"},

    {"m120", "ERRORE: L''opzione non valida \"{0}\" è stata ignorata"},

    {"m121", "ERRORE: Impossibile leggere il file Properties \"{0}\""},

    {"m122", "AVVERTENZA: Sono state richieste classi SQLData che potrebbero non essere trasportabili"},

    {"m123", "ERRORE: Il file di input \"{0}\" non è stato trovato"},

    {"m124", "AVVERTENZA: È stato richiesto un tipo SQLData, non supportato dall''ambiente"},

    {"m125", "AVVERTENZA: Sono stati richiesti tipi java.sql.Blob e java.sql.Clob, non supportati dall''ambiente "},

    {"m126", "ERRORE INT.: Manc. corr. indice di metodo per tipo {0}. Previsti {1} metodi, trovati {2} metodi"},

    {"m127", "INTERNAL ERROR: Manc. corr. indice di attrib. per tipo {0}. Previsti {1} attrib., trovati {2} attr."},

    {"m128", "ERRORE: L''argomento {0} presentava un valore non valido"},

    {"m129", "ERRORE: Il tipo del membro {0} non è stato specificato"},

    {"m130", "ERROR: Elemento array di tipo {0} non supportato"},

    //-------------------------------- Strictly informational messages:
    {"m1092",
    "   Una specifica di tipo è composta da tre nomi separati da caratteri di due punti."},
    {"m1093",
    "   Il primo nome è il tipo SQL da convertire."},
    {"m1094",
    "   Il secondo nome opzionale è la classe Java corrispondente."},
    {"m1095",
    "   Il terzo nome opzionale è la classe generata da JPub,"},
    {"m1096",
    "   se diverso dal secondo nome."},
    {"m1097",
    "   Ad esempio:"},
    {"m1098",
    "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099",
    "   -encoding=<codifica Java del file -input e dei file generati>"},
    {"m1100",
    "JPub: Java Object Type Publisher, versione 8.1.6.0.0 Production"},
    {"m1101",
    "Invocation:"},
    {"m1102",
    "   jpub <opzioni>"},
    {"m1103",
    "JPub genera codice sorgente Java o SQLJ per le seguenti entità SQL:"},
    {"m1104",
    "   tipi di oggetti, tipi di raccolte e package."},
    {"m1105",
    "   I tipi e i pakage da elaborare mediante JPub possono essere elencati nel file -input"},
    {"m1106",
    "La seguente opzione è obbligatoria: "},
    {"m1107",
    "   -props=< file delle proprietà da cui caricare le opzioni>"},
    {"m1108",
    "   -driver=<JDBC-Driver>"},
    {"m1109",
    "   -input=< file di input>"},
    {"m1110",
    "   -sql=<lista delle entità sql>"},
    {"m1111",
    "Le altre opzioni sono:"},
    {"m1112",
    "   -case=mixed|same|lower|upper"},
    {"m1113",
    "   -errors=< file di output degli errori>"},
    {"m1114",
    "   -implements=customdatum|sqldata"},
    {"m1115",
    "    (nel caso in cui le classi generate implementano oracle.sql.CustomDatum o java.sql.SQLData)"},
    {"m1116",
    "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117",
    "   -dir=<directory principale per i file Java generati>"},
    {"m1118",
    "   -outtypes=< file outtype>"},
    {"m1119",
    "   -package=<nome package>"},
    {"m1120",
    "   -omit_schema_names"},
    {"m1121",
    "   -url=<JDBC-URL>"},
    {"m1122",
    "   -user=<nomeutente>/<password>"},
    {"m1123",
    "   Il contenuto del file -input può essere semplice come:"},
    {"m1124",
    "      Persona SQL"},
    {"m1125",
    "      Impiegato SQL"},
    {"m1126",
    "   I tipi e i package da elaborare mediante JPub possono anche essere elencati con l''opzione -sql"},
    {"m1127",
    "   Ad esempio, -sql=a,b:c,d:e:f equivalgono alle voci del file -input:"},
    {"m1128",
    "      SQL a"},
    {"m1129",
    "      SQL b AS c"},
    {"m1130",
    "      SQL d GENERATE e AS f"},
    {"m1131",
    "      (impostazione predefinita: oracle.jdbc.driver.OracleDriver)"},
    {"m1132",
    "      (impostazione predefinita: jdbc:oracle:oci8:@)"},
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
    "   Le seguenti quattro opzioni determinano i tipi Java che vengono generati"},
    {"m1139",
    "   per rappresentare dati SQL definiti dall''utente, dati numerici, dati lob e altri tipi:"},
  };
}
