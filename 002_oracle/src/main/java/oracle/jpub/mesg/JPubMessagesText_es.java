/*
 * Supplies the Spanish texts of JPub's error, warning and usage messages as a ListResourceBundle.
 * One static two-column table pairs each key with a text. ListResourceBundle calls getContents to
 * read that table and then answers lookups by key from it. Keys m101 to m130 hold error and
 * warning texts that begin with a severity word, and keys m1092 to m1139 hold the lines of the
 * usage help. Numbered markers such as {0} in the texts are filled in by a formatting step with
 * values supplied at the point of use.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Spanish locale because of the _es suffix on its
 * name. If a key is not in this table, the lookup moves on to the parent bundle that getBundle
 * chains on. getString throws MissingResourceException when no bundle in that chain has the key.
 */
public class JPubMessagesText_es extends ListResourceBundle
{
    /**
     * Hands the static table itself to ListResourceBundle, not a copy. ListResourceBundle reads it
     * on the first key lookup of each instance and copies the pairs into its own map. Later
     * lookups on that instance are answered from the map, so they no longer touch the array.
     */
    public Object[][] getContents()
    {
      // Every instance and every call get the same array object. An element written through it
      // before a bundle's first lookup would therefore appear in that bundle's texts.
      return contents;
    }

  /**
   * Each row must be a two-element pair of a String key and a String text. A null in either place
   * makes ListResourceBundle throw NullPointerException when it loads, and getString casts the
   * text to String. Retrieval goes by key, so the order of the rows has no effect on what is
   * returned. For example, m126 formatted with PERSONA, 3 and 2 fills {0}, {1} and {2} and gives
   * "ERROR INTERNO: Los índices de métodos no coinciden para el tipo PERSONA. Se esperaban 3
   * métodos, se han encontrado 2 métodos".
   */
  static final Object[][] contents =
  {
    {"m101", "ERROR: Falta el parámetro necesario -user"},

    {"m102",
    "ERROR: No se ha podido conectar al esquema \"{0}\""},

    {"m103", "ERROR: JPub no soporta actualmente el tipo \"{0}\""},

    {"m104",
    "AVISO: Se ha solicitado la traducción del tipo {0} dos veces"},

    {"m105",
    "ERROR: No se ha generado el método \"{0}\" porque utiliza un tipo no soportado actualmente"},

    {"m106", "ERROR: No se puede continuar debido a {0}"},

    {"m107", "ERROR: La opción -methods={0} no es válida"},

    {"m108", "ERROR: La opción -case={0} no es válida"},

    {"m109", "ERROR: La opción -implements={0} no es válida"},

    {"m110", "ERROR: La opción -mapping={0} no es válida"},

    {"m111",
    "ERROR INTERNO: No se ha podido determinar el nombre real del esquema"},

    {"m112", "ERROR: La opción -numbertypes={0} no es válida"},

    {"m113", "ERROR: La opción -lobtypes={0} no es válida"},

    {"m114", "ERROR: La opción -builtintypes={0} no es válida"},

    {"m115", "ERROR: No se ha podido abrir el fichero de salida \"{0}\""},

    {"m116",
    "ERROR: No se ha encontrado el tipo o paquete {0} en la base de datos"},

    {"m117",
    "ERROR: No se ha generado nada para el paquete {0} porque no se ha especificado \"-methods=true\""},

    {"m118",
    "ERROR: No se ha encontrado el tipo definido por el usuario {0} en la base de datos"},

    {"m119", "ERROR: La opción -usertypes={0} no es válida"},

    {"m120", "ERROR: Se ha ignorado la opción \"{0}\" no válida"},

    {"m121", "ERROR: No se ha podido leer el fichero Properties \"{0}\""},
    
    {"m122", "AVISO: Ha solicitado clases SQLData que puede que no sean transportables"},

    {"m123", "ERROR: No se ha encontrado el fichero de entrada \"{0}\""},

    {"m124", "AVISO: Ha solicitado el tipo SQLData, no soportado en su entorno"},

    {"m125", "AVISO: Ha solicitado los tipos java.sql.Blob y java.sql.Clob, no soportados en su entorno"},

    {"m126", "ERROR INTERNO: Los índices de métodos no coinciden para el tipo {0}. Se esperaban {1} métodos, se han encontrado {2} métodos"},

    {"m127", "ERROR INTERNO: Los índices de atributos no coinciden para el tipo {0}. Se esperaban {1} atributos, se han encontrado {2} atributos"},

    {"m128", "ERROR: El argumento {0} tenía un valor no válido"},

    {"m129", "ERROR: No se ha especificado el tipo de miembro {0}"},

    {"m130", "ERROR: El tipo de elemento de vector {0} no está soportado"},

    //-------------------------------- Strictly informational messages:
    {"m1092",
    "   Una especificación de tipo consta de uno a tres nombres separados por dos puntos."},
    {"m1093",
    "   El primer nombre es el tipo SQL a traducir."},
    {"m1094",
    "   El segundo nombre opcional es la clase Java correspondiente."},
    {"m1095",
    "   El tercer nombre opcional es la clase generada por JPub,"},
    {"m1096",
    "   si es diferente al segundo nombre."},
    {"m1097",
    "   Por ejemplo:"},
    {"m1098",
    "   -types=SCOTT.PERSONA,SCOTT.AUTO:miPaquete.miCoche:miPaquete.coche"},
    {"m1099",
    "   -encoding=<codificación Java del fichero -input y los ficheros generados>"},
    {"m1100",
    "JPub: Java Object Type Publisher, versión 8.1.6.0.0 Producción"},
    {"m1101",
    "Llamada:"},
    {"m1102",
    "   jpub <opciones>"},
    {"m1103",
    "JPub genera código origen Java o SQLJ para las siguientes entidades SQL:"},
    {"m1104",
    "   tipos de objeto, tipos de recopilación y paquetes."},
    {"m1105",
    "   Los tipos y paquetes que procesa JPub pueden aparecer en el fichero -input"},
    {"m1106",
    "La siguiente opción es necesaria: "},
    {"m1107",
    "   -props=<fichero de propiedades desde el que se cargan las opciones>"},
    {"m1108",
    "   -driver=<JDBC-Driver>"},
    {"m1109",
    "   -input=<fichero de entrada>"},
    {"m1110",
    "   -sql=<lista de entidades SQL>"},
    {"m1111",
    "Otras opciones son:"},
    {"m1112",
    "   -case=mixed|same|lower|upper"},
    {"m1113",
    "   -errors=<fichero de salida de errores>"},
    {"m1114",
    "   -implements=customdatum|sqldata"},
    {"m1115",
    "    (si las clases generadas implantan oracle.sql.CustomDatum o java.sql.SQLData)"},
    {"m1116",
    "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117",
    "   -dir=<directorio base para los ficheros Java generados>"},
    {"m1118",
    "   -outtypes=<fichero outtype>"},
    {"m1119",
    "   -package=<nombre de paquete>"},
    {"m1120",
    "   -omit_schema_names"},
    {"m1121",
    "   -url=<JDBC-URL>"},
    {"m1122",
    "   -user=<nombre de usuario>/<clave>"},
    {"m1123",
    "   El contenido del fichero -input puede ser tan simple como:"},
    {"m1124",
    "      Persona SQL"},
    {"m1125",
    "      Empleado SQL"},
    {"m1126",
    "   Los tipos y paquetes que procesa JPub también pueden aparecer con la opción -sql"},
    {"m1127",
    "   Por ejemplo, -sql=a,b:c,d:e:f equivale a las entradas del fichero -input:"},
    {"m1128",
    "      SQL a"},
    {"m1129",
    "      SQL b AS c"},
    {"m1130",
    "      SQL d GENERATE e AS f"},
    {"m1131",
    "      (por defecto: oracle.jdbc.driver.OracleDriver)"},
    {"m1132",
    "      (por defecto: jdbc:oracle:oci8:@)"},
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
    "   Las cuatro opciones siguientes determinan los tipos Java generados"},
    {"m1139",
    "   para representar el tipo SQL definido por el usuario, numérico, lob y otros tipos:"},
  };
}
