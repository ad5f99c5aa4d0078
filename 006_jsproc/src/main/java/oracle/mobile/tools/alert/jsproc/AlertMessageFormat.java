package oracle.mobile.tools.alert.jsproc;

/**
 * Index-based placeholder substitution for alert titles and bodies.
 */
public class AlertMessageFormat {
  
  /**
   * <p>
   * Replaces the parameters that matches the pattern {X}, where X is the index of
   * the parameter in the array.
   * </p>
   *
   * @param   text       Text to be formatted.
   * @param   args       Array of texts that will replace the pattern array elements
   *                     in the Text String.
   * <br><br>
   *
   * @return  Text formated with the parameters.
   */
  public static String format(String text,String args[]) {
    
    StringBuffer bf = null;
    
    int iText=0;
    int iPlus=0;
    
    // Null or blank text, or null args, returns text exactly as given.
    if(text != null && !text.trim().equals("") && args != null) {
      
      bf = new StringBuffer(text);
      
      for(int i=0; i < args.length; i++) {        
        
        // Null or blank arguments are skipped, so their "{i}" tokens stay in the output.
        if(args[i] != null && !args[i].trim().equals("")) {          
          
          // iPlus is the length of the token "{i}": 3 for "{7}", 4 for "{12}".
          if(i < 10) { iPlus = 3; }
          else {
            
            if(i < 100) { iPlus = 4; }
            else {
              
              if(i < 1000) { iPlus = 5; }
              else {
                
                if(i < 10000) { iPlus = 6; }
                
              } // <<-- 1000
              
            } // <<-- 100
            
          } // <<-- 10          
          
          // Later arguments also act on inserted values: if args[2] is "{5}", that text is then
          // replaced by args[5]. The search goes on after each inserted value, so a value that
          // holds its own token "{i}" keeps it.
          iText = 0;
          while ( ( iText = bf.toString().indexOf( "{"+i+"}", iText ) ) != -1 ) {            
            bf.replace(iText,iText+iPlus,args[i]);
            iText += args[i].length();
          }
          
        } // ended checking for null parameter
        
      } // ended for
      
    } // ended checking text for null
       
    // nothing to format: hand back the text unchanged
    if (bf == null) {
      return text;
    }

    return bf.toString();

   } // end format
  
} // end AlertMessageFormat
