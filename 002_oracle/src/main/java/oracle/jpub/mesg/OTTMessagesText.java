package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The OTT Messages Text class
 */
public class OTTMessagesText extends ListResourceBundle
{ 
  /**
   * Base text for the OTTMessages base name, used whenever no closer locale match exists. Every
   * value is run through MessageFormat.format, so each text must stay a valid pattern. A single
   * quote would be taken as a quote character, and a brace that is not a {n} placeholder would
   * make formatting fail, which OTTMessages reports as the message not being found.
   */
  public Object[][] getContents()
  {
     // Help-table rows are column aligned, as in the t1103 heading: the current value starts at
     // character 15 and the description at character 30. Continuation rows such as t1106 and t1108
     // begin with 30 spaces so their text lines up under Description. Editing one of these strings
     // means keeping those widths. The array is returned as is, and ListResourceBundle indexes it
     // by key on first use, so a duplicate key is resolved in favour of the later row.
     return contents;
  }
  
                         /* Contents */
  static final Object[][] contents = 
  {
  // "t101", "ERROR: Required parameter CODE is missing"
  {"t101", "ERROR: Required parameter CODE is missing"},
  
  // "t102", "ERROR: Required parameter OUTTYPE is missing"
  {"t102", "ERROR: Required parameter OUTTYPE is missing"},
  
  // "t103", "ERROR: Option case={0} is invalid"
  {"t103", "ERROR: Option case={0} is invalid"},

  // "t104", "ERROR: Unable to read Configuration file \"{0}\""
  {"t104", "ERROR: Unable to read Configuration file \"{0}\""},
  
  // "t105", "ERROR: Option schema_names={0} is invalid"
  {"t105", "ERROR: Option schema_names={0} is invalid"},
  
  // "t106", "ERROR: Option code={0} is invalid"
  {"t106", "ERROR: Option code={0} is invalid"},

  // "t1100", "OTT: Release 8.1.6.0.0 - Production on {0}"
  {"t1100", "OTT: Release 8.1.6.0.0 - Production on {0}"},
  
  // "t1101", "(c) Copyright 1999 Example Systems Inc.  All rights reserved."
  {"t1101", "(c) Copyright 1999 Example Systems Inc.  All rights reserved."},
  
  // "t1102", "System default option values taken from: {0}"
  {"t1102", "System default option values taken from: {0}"},
  
  // "t1103", "Option Name    Current Value  Description"
  {"t1103", "Option Name    Current Value  Description"},
  
  // "t1104", "-------------------------------------------------------------------------------"
  {"t1104", "-------------------------------------------------------------------------------"},
  
  // "t1105", "case           same           what kind of case conversion to do when"
  {"t1105", "case           same           what kind of case conversion to do when"},
  
  // "t1106", "                              translating database names"
  {"t1106", "                              translating database names"},
  
  // "t1107", "code           *none*         the host language for which code is to be"
  {"t1107", "code           *none*         the host language for which code is to be"},
  
  // "t1108", "                              generated"
  {"t1108", "                              generated"},
  
  // "t1109", "config         *none*         the name of the configuration and parameter"
  {"t1109", "config         *none*         the name of the configuration and parameter"},
  
  // "t1110", "                              specification file"
  {"t1110", "                              specification file"},
  
  // "t1111", "errtype        *none*         the name of the listing file for type file"
  {"t1111", "errtype        *none*         the name of the listing file for type file"},
  
  // "t1112", "                              error messages"
  {"t1112", "                              error messages"},
  
  // "t1113", "hfile          *none*         the name of the default include file for"
  {"t1113", "hfile          *none*         the name of the default include file for"},
  
  // "t1114", "                              generated declarations"
  {"t1114", "                              generated declarations"},
  
  // "t1115", "initfile       *none*         the name of the source file for the"
  {"t1115", "initfile       *none*         the name of the source file for the"},
  
  // "t1116", "                              initialization function"
  {"t1116", "                              initialization function"},
  
  // "t1117", "initfunc       *none*         the name of the initialization function"
  {"t1117", "initfunc       *none*         the name of the initialization function"},
  
  // "t1118", "intype         *none*         the name of the input file for type information"
  {"t1118", "intype         *none*         the name of the input file for type information"},
  
  // "t1119", "outdir         *none*         the directory in which generated source files"
  {"t1119", "outdir         *none*         the directory in which generated source files"},
  
  // "t1120", "                              are placed"
  {"t1120", "                              are placed"},
  
  // "t1121", "outtype        *none*         the name of the output file for type information"
  {"t1121", "outtype        *none*         the name of the output file for type information"},
  
  // "t1122", "schema_names   always         when to write schema names in the outtype file"
  {"t1122", "schema_names   always         when to write schema names in the outtype file"},
  
  // "t1123", "userid         *none*         a username/password [@dbname] connect string"
  {"t1123", "userid         *none*         a username/password [@dbname] connect string"}
  };

}
