/*
 * Supplies the Korean wording for the JPub message keys through the standard ResourceBundle
 * mechanism: getContents hands the ListResourceBundle base class one static table of key and text
 * pairs, and a lookup by key such as "m101" returns the matching string. Keys m101 to m130 hold
 * error and warning texts, and keys m1092 to m1139 hold the lines of the command-line usage help.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Korean locale because the "_ko" suffix on the
 * family name JPubMessagesText names that locale; a key not found in this table is then looked up
 * in the parent bundle of the chain.
 */
public class JPubMessagesText_ko extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this the first time a key is looked up and builds its lookup map
	 * from the result, so every key must be a non-null String and every value non-null or loading
	 * throws NullPointerException; if a key appears twice, the later pair replaces the earlier
	 * one.
	 */
	public Object[][]   getContents()
	{
		// Each call returns the same static array rather than a new one.
		return contents;
	}

	/**
	 * Texts may hold positional placeholders {0}, {1} and {2} in the java.text.MessageFormat
	 * style, and the code that fetches a string fills them in; m126 and m127 use all three, for
	 * the type name, the expected count and the found count. The \" escapes put literal double
	 * quotes around a substituted name. In this translation the condition of the type-spec
	 * explanation sits in m1095 and the clause about the third name in m1096, so the two lines
	 * read as one sentence only when shown in that order. The order of pairs in the array does not
	 * affect lookup.
	 */
	final static Object[][]   contents = 
	{
	   	// LOCALIZE THIS
		{"m101", "오류: 필요한 -user 매개변수가 없습니다"},
		{"m102", "오류: 스키마 \"{0}\"에 접속할 수 없습니다"},
		{"m103", "오류: 죄송합니다, 현재 JPub는 \"{0}\" 유형을 지원하지 않습니다"},
		{"m104", "경고: {0} 유형의 해석이 두 번 요청되었습니다"},
		{"m105", "오류: 죄송합니다, 현재 지원되지 않는 유형을 사용하므로 \"{0}\" 메소드가 생성되지 않았습니다"},
		{"m106", "오류: 죄송합니다, {0}(으)로 인해 계속할 수 없습니다"},
		{"m107", "오류: -methods={0} 옵션이 부적합합니다"},
		{"m108", "오류: -case={0} 옵션이 부적합합니다"},
		{"m109", "오류: -implements={0} 옵션이 부적합합니다"},
		{"m110", "오류: -mapping={0} 옵션이 부적합합니다"},
		{"m111", "내부 오류: 실제 스키마 이름을 결정할 수 없습니다"},
		{"m112", "오류: -numbertypes={0} 옵션이 부적합합니다"},
		{"m113", "오류: -lobtypes={0} 옵션이 부적합합니다"},
		{"m114", "오류: -builtintypes={0} 옵션이 부적합합니다"},
		{"m115", "오류: 출력 파일 \"{0}\"을(를) 열 수 없습니다"},
		{"m116", "오류: 데이터베이스에서 유형 또는 패키지 {0}을(를) 찾을 수 없습니다"},
		{"m117", "오류: \"-methods=true\"를 지정하지 않았기 때문에 패키지 {0}에 대해 생성된 항목이 없습니다"},
		{"m118", "오류: 데이터베이스에서 사용자 정의 유형 {0}을(를) 찾을 수 없습니다"},
		{"m119", "오류: -usertypes={0} 옵션이 부적합합니다"},
		{"m120", "오류: 부적합한 \"{0}\" 옵션이 무시되었습니다"},
		{"m121", "오류: Properties 파일 \"{0}\"을(를) 읽을 수 없습니다"},
		{"m122", "경고: 실행할 수 없는 SQLData 클래스를 요청했습니다"},
		{"m123", "오류: 입력 파일 \"{0}\"을(를) 찾을 수 없습니다"},
		{"m124", "경고: 현재 환경에서 지원되지 않는 SQLData 유형을 요청했습니다"},
		{"m125", "경고: 현재 환경에서 지원되지 않는 java.sql.Blob 및 java.sql.Clob 유형을 요청했습니다"},
		{"m126", "내부 오류: {0} 유형에 대해 메소드 인덱스가 일치하지 않음. {1} 메소드가 필요하나 {2} 메소드가 있습니다"},
		{"m127", "내부 오류: {0} 유형에 대해 속성 인덱스가 일치하지 않음. {1} 속성이 필요하나 {2} 속성이 있습니다"},
		{"m128", "오류: {0} 인수에 부적합한 값이 포함되어 있습니다"},
		{"m129", "오류: {0} 멤버 유형이 지정되지 않았습니다"},
		{"m130", "오류: 배열 요소 유형 {0}은(는) 지원되지 않습니다"},

		{"m1092", "   유형은 하나의 이름 또는 최대 세 개의 이름(콜론으로 구분)까지 포함합니다."},
		{"m1093", "   첫번째 이름은 해석될 SQL 유형입니다."},
		{"m1094", "   두번째 이름(선택 사항)은 해당 Java 클래스입니다."},
		{"m1095", "   JPub에서 생성된 클래스 이름이 두번째 이름과 다른 경우,"},
		{"m1096", "   세번째 이름(선택 사항)은 JPub에서 생성된 클래스입니다."},
		{"m1097", "   예:"},
		{"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
		{"m1099", "   -encoding=<-input 파일 및 생성된 파일의 Java 부호화>"},
		{"m1100", "JPub: Java Object Type Publisher, version 8.1.6.0.0 Production"},
		{"m1101", "서문:"},
		{"m1102", "   jpub <선택 사항>"},
		{"m1103", "JPub에서는 다음 SQL 엔티티에 대한 Java 또는 SQLJ 소스 코드를 생성합니다:"},
		{"m1104", "   객체 유형, 모음 유형, 패키지"},
		{"m1105", "   JPub에서 처리되는 유형 및 패키지는 -input 파일을 사용하여 나열될 수 있습니다"},
		{"m1106", "다음 옵션이 필요합니다: "},
		{"m1107", "   -props=<옵션을 불러오기 위한 속성 파일>"},
		{"m1108", "   -driver=<JDBC-Driver>"},
		{"m1109", "   -input=<입력 파일>"},
		{"m1110", "   -sql=<sql 엔티티 목록>"},
		{"m1111", "기타 옵션:"},
		{"m1112", "   -case=mixed|same|lower|upper"},
		{"m1113", "   -errors=<오류 출력 파일>"},
		{"m1114", "   -implements=customdatum|sqldata"},
		{"m1115", "    (생성된 클래스가 oracle.sql.CustomDatum이나 java.sql.SQLData를 실행하는지 여부)"},
		{"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
		{"m1117", "   -dir=<생성된 Java 파일이 있는 기본 디렉토리>"},
		{"m1118", "   -outtypes=<outtype 파일>"},
		{"m1119", "   -package=<패키지 이름>"},
		{"m1120", "   -omit_schema_names"},
		{"m1121", "   -url=<JDBC-URL>"},
		{"m1122", "   -user=<사용자명>/<암호>"},
		{"m1123", "   -input 파일의 내용은 다음과 같이 간단하게 지정할 수 있습니다:"},
		{"m1124", "      SQL 사용자"},
		{"m1125", "      SQL 직원"},
		{"m1126", "   JPub에서 처리되는 유형 및 패키지는 -sql 옵션을 사용하여 나열될 수도 있습니다"},
		{"m1127", "   예: -sql=a,b:c,d:e:f는 -input 파일 항목과 동일합니다:"},
		{"m1128", "      SQL a"},
		{"m1129", "      SQL b AS c"},
		{"m1130", "      SQL d GENERATE e AS f"},
		{"m1131", "      (기본값: oracle.jdbc.driver.OracleDriver)"},
		{"m1132", "      (기본값: jdbc:oracle:oci8:@)"},
		{"m1133", "   -methods=none|named|all"},
		{"m1134", "   -builtintypes=jdbc|oracle"},
		{"m1135", "   -lobtypes=oracle|jdbc"},
		{"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
		{"m1137", "   -usertypes=oracle|jdbc"},
		{"m1138", "   다음의 네 가지 옵션은 SQL 사용자 정의 유형, 숫자 유형, lob 유형 및 기타 유형을"},
		{"m1139", "   나타내기 위해 생성된 Java 유형을 결정합니다:"},
	};
}
