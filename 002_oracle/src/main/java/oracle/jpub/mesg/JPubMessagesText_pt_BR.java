/*
 * Supplies the Brazilian Portuguese wording for the same JPub message keys as the other locale
 * tables, through ListResourceBundle: getContents returns one static table that the base class
 * turns into a key-to-text map on first use. Keys m101 to m130 are error, warning and
 * internal-error texts with {0}-style placeholders, and keys m1092 to m1139 are lines of the usage
 * help. The key set matches the Korean table key for key, so either locale answers the same
 * lookups.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The "_pt_BR" suffix makes ResourceBundle.getBundle choose this class for the Portuguese language
 * with the Brazil country code; for that locale the candidate names are tried from most to least
 * specific, JPubMessagesText_pt_BR, then JPubMessagesText_pt, then JPubMessagesText, and any of
 * those that loads serves as a fallback for keys absent here.
 */
public class JPubMessagesText_pt_BR extends ListResourceBundle
{
	/**
	 * The base class reads column 0 of each row as the key, casting it to String, and column 1 as
	 * the value; a null in either column makes the first lookup throw NullPointerException, and a
	 * repeated key keeps only its last value.
	 */
	public Object[][]   getContents()
	{
		// The array is shared, not copied, on each call.
		return contents;
	}

	/**
	 * The mixed indentation and blank rows inside the initializer are only formatting; every row
	 * is still a two-element pair. The usage lines describe the argument syntax by example: in
	 * m1098, the entry SCOTT.AUTO:meuPacote.meuCarro:meuPacote.carro splits at the colons into the
	 * SQL type SCOTT.AUTO, the Java class meuPacote.meuCarro and the generated class
	 * meuPacote.carro, as m1092 to m1096 explain. In m1127, -sql=a,b:c,d:e:f splits at commas into
	 * three entries: "a" gives SQL a, "b:c" gives SQL b AS c, and "d:e:f" gives SQL d GENERATE e
	 * AS f, matching m1128 to m1130. Unlike the Korean table, m1095 here names the third name and
	 * m1096 adds the condition.
	 */
	final static Object[][]   contents = 
	{
	   	// LOCALIZE THIS
		{"m101",       "ERRO: Parâmetro necessário -user está ausente"},
		{"m102",       "ERRO: Não é possível estabelecer conexão com o esquema \"{0}\""},
		{"m103",       "ERRO: O JPub atualmente não suporta o tipo \"{0}\""},
		{"m104",       "ADVERTÊNCIA: A tradução do tipo {0} foi solicitada duas vezes"},
		{"m105",       "ERRO: O método \"{0}\" não foi gerado porque ele utiliza um tipo que atualmente não é suportado"},
		{"m106",       "ERRO: Não é possível continuar devido a {0}"},
		{"m107",       "ERRO: A opção -methods={0} é inválida"},
		{"m108",       "ERRO: A opção -case={0} é inválida"},
		{"m109",       "ERRO: A opção -implements={0} é inválida"},
		{"m110",       "ERRO: A opção -mapping={0} é inválida"},
		{"m111",       "ERRO INTERNO: Não é possível determinar o nome de esquema real"},
		{"m112",       "ERRO: A opção -numbertypes={0} é inválida"},
		{"m113",       "ERRO: A opção -lobtypes={0} é inválida"},
		{"m114",       "ERRO: A opção -builtintypes={0} é inválida"},
		{"m115",       "ERRO: Não é possível abrir arquivo de saída \"{0}\""},
    { "m116",        "ERRO: O tipo de pacote {0} não foi encontrado no banco de dados"},
	{ "m117",        "ERRO: Nada foi gerado para o pacote {0} porque \"-methods=true\" não foi especificado"},
	{ "m118",        "ERRO: O tipo definido pelo usuário {0} não foi encontrado no banco de dados"},
	{ "m119",        "ERRO: A opção -usertypes={0} é inválida"},
	{ "m120",        "ERRO: Opção ilegal \"{0}\" ignorada"},
	{ "m121",        "ERRO: Não é possível ler o arquivo de Propriedades \"{0}\""},
	{ "m122",        "ADVERTÊNCIA: Você solicitou classes SQLData que podem não ser portáveis"},
	{ "m123",        "ERRO: O arquivo de entrada \"{0}\" não foi encontrado"},
	{ "m124",        "ADVERTÊNCIA: Você solicitou o tipo SQLData, que o seu ambiente não suporta"},
	{ "m125",        "ADVERTÊNCIA: Você solicitou os tipos java.sql.Blob e java.sql.Clob, que o seu ambiente não suporta"},
	{ "m126",        "ERRO INTERNO: Índice de métodos não correspondente para o tipo {0}. Esperavam-se {1} métodos e foram encontrados {2}"},
	{ "m127",        "ERRO INTERNO: Índice de atributos não correspondente para o tipo {0}. Esperavam-se {1} atributos e foram encontrados {2}"},
	{ "m128",        "ERRO: o argumento {0} tinha um valor ilegal"},
	{ "m129",        "ERRO: o tipo de membro {0} não foi especificado"},
	{ "m130",        "ERRO: O tipo de elemento de array {0} não é suportado"},

  	{"m1092",      "   Uma especificação de tipo consiste em até três nomes separados por dois-pontos."},
  	{"m1093",      "   O primeiro nome é o tipo de SQL a ser traduzido."},
  	{"m1094",      "   O segundo nome opcional é a classe Java correspondente."},
  	{"m1095",      "   O terceiro nome opcional é a classe gerada pelo JPub,"},
  	{"m1096",      "   se for diferente do segundo nome."},
  	{"m1097",      "   Por exemplo:"},
	{"m1098",      "   -types=SCOTT.PERSON,SCOTT.AUTO:meuPacote.meuCarro:meuPacote.carro"},
	{"m1099",      "   -encoding=<codificação Java do arquivo -input e arquivos gerados>"},
    
	{"m1100",      "JPub: Java Object Type Publisher, versão 8.1.6.0.0 Produção"},
  	{"m1101",      "Chamada:"},
  	{"m1102",      "   jpub <opções>"},
  	{"m1103",      "O JPub gera código-fonte Java ou SQLJ para as seguintes entidades SQL:"},
  	{"m1104",      "   tipos de objetos, tipos de coletas e pacotes."},
  	{"m1105",      "   Os tipos e pacotes a serem processados pelo JPub poderão ser listados no arquivo -input"},
  	{"m1106",      "A seguinte opção é necessária: "},
  	{"m1107",      "   -props=<arquivo de propriedades a partir do qual carregar opções>"},
  	{"m1108",      "   -driver=<Driver JDBC>"}, 
  	{"m1109",      "   -input=<arquivo de entrada>"},
  	{"m1110",      "   -sql=<lista de entidades sql>"}, 
  	{"m1111",      "Outras opções são:"},
  	{"m1112",      "   -case=mixed|same|lower|upper"},
  	{"m1113",      "   -errors=<arquivo de saída de erro>"},
  	{"m1114",      "   -implements=customdatum|sqldata"},
  	{"m1115",      "    (se as classes geradas implementam oracle.sql.CustomDatum ou java.sql.SQLData)"},
  	{"m1116",      "   -mapping=objectjdbc|oracle|jdbc"},
  	{"m1117",      "   -dir=<diretório-base para arquivos Java gerados>"},
  	{"m1118",      "   -outtypes=<arquivo -outtype>"},
  	{"m1119",      "   -package=<nome do pacote>"},
  	{"m1120",      "   -omit_schema_names"},
  	{"m1121",      "   -url=<JDBC-URL>"},
  	{"m1122",      "   -user=<nome do usuário>/<senha>"},
  	{"m1123",      "   O conteúdo do arquivo -input poderá ser simplesmente:"},
  	{"m1124",      "      Pessoa SQL"},
  	{"m1125",      "      Funcionário SQL"},
  	{"m1126",      "   Os tipos e pacotes a serem processados pelo JPub também poderão ser listados com a opção -sql"},
  	{"m1127",      "   Por exemplo, -sql=a,b:c,d:e:f é equivalente às entradas de arquivo -input:"},
  	{"m1128",      "      SQL a"},
  	{"m1129",      "      SQL b AS c"},
  	{"m1130",      "      SQL d GENERATE e AS f"},
  	{"m1131",      "      (default: oracle.jdbc.driver.OracleDriver)"},
  	{"m1132",      "      (default: jdbc:oracle:oci8:@)"},
  	{"m1133",      "   -methods=none|named|all"},
  	{"m1134",      "   -builtintypes=jdbc|oracle"},
  	{"m1135",      "   -lobtypes=oracle|jdbc"},
  	{"m1136",      "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
  	{"m1137",      "   -usertypes=oracle|jdbc"},
  	{"m1138",      "   As quatro opções a seguir determinam que tipos Java são gerados"},
  	{"m1139",      "   para representar SQL definido pelo usuário, numérico, lob e outros tipos:"},
  
	};
}
