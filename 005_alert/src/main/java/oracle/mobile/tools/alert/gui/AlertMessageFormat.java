package oracle.mobile.tools.alert.gui;

/**
 * This is the class which replaces the given {0} , {1} etc. with the configured
 * fields.
 */
public class AlertMessageFormat {


    /**
     * This method finds the word surrounded in curly brackets as {0},{1} etc. in the text
     * and replaces with the values given in the values[].
     * 
     * By default the values surrounded by the curly brackets.
     * @param text : String Type. text in which words has to be replaced.
     * @param values : String array. values for which word in the text has to replaced.
     * @return String. Returns the formated text.
     */
    public static String format(String text,String[] values){
    	// Values are wrapped in braces by default, e.g. "Hi {0}" with {"Bob"} becomes "Hi {Bob}".
    	return format(text,values,true);
    }
    
    /**
     * This method finds the word surrounded in curly brackets as {0},{1} etc. in the text
     * and replaces with the values given in the values[].
     * 
     * @param text : String Type. text in which words has to be replaced.
     * @param values : String array. values for which word in the text has to replaced.
     * @param bracket : boolean type. True is to replace the value inside the curly 
     * brackets can be way by setting it to false.
     * @return String. Returns the formated text.
     */
    public static String format(String text,String[] values, boolean bracket){
    	StringBuffer bf=null;
    	int iText=0;
    	int iPlus=0;
    	// Null or blank text, or a null values array, returns text unchanged.
    	if(text!=null && !text.trim().equals("") && values!=null){
    		bf=new StringBuffer(text);
    		for(int i=0;i<values.length;i++){
    			// Null or blank values are skipped, so their placeholders stay in the text.
    			if(values[i]!=null && !values[i].trim().equals("")){
    				// length of the placeholder "{i}" for the number of digits in i
    				if(i<10){
    					iPlus=3;
    				}else if(i<100){
    					iPlus=4;
    				}else if(i<1000){
    					iPlus=5;
    				}else if(i<10000){
    					iPlus=6;
    				}    				
    					// The closing brace keeps "{1}" from matching inside "{10}". Indexes are
    					// processed in ascending order, so a value inserted for {0} that contains
    					// "{1}" is replaced when i reaches 1.
    					iText=bf.toString().indexOf("{" + i + "}");
    				while(iText!=-1){
    					if(bracket){
    						bf.replace(iText,iText+iPlus,"{" + values[i] + "}");
    					}else{
    						// Without brackets, "Hi {0}" with {"Bob"} becomes "Hi Bob".
    						bf.replace(iText,iText+iPlus,values[i]);
    					}    					
    					// searching on after the inserted value, which may hold "{i}" itself
    					iText=bf.toString().indexOf("{" + i + "}", iText+values[i].length()+(bracket ? 2 : 0));
    				}
    			}    			
    		}    		
    	}
    	return bf == null ? text : bf.toString();
    }
    
    
  /**
   * This static method - replaces the specified values with the words with curly brackets 
   * surrounded by and the value 0.
   * like a-{0},b-{1} etc. for value {0},{1}
   * @param text : String. text in which the words has to be replaced.
   * @param values : String[]. values which has to be replaced with text.
   * @return String. the modified text.
   */
    public static String reverseFormat(String text,String[] values){
    	// This is the inverse of format with brackets, e.g. "Hi {Bob}" with {"Bob"} becomes "Hi
    	// {0}".
    	return reverseFormat(text,values,true);
    }
  /**
   * This static method - replaces the specified values with the words with curly brackets 
   * surrounded by and the value 0.
   * like a-{0},b-{1} etc. for value {0},{1}
   * @param text : String. text in which the words has to be replaced.
   * @param values : String[]. values which has to be replaced with text.
   * @param bracket : boolean. if true put brackets else only number.
   * @return String. the modified text.
   */
    public static String reverseFormat(String text,String[] values,boolean bracket){
    	StringBuffer bf=null;
    	int iText=0;
    	
    	if(text!=null && !text.trim().equals("") && values!=null){
    		bf=new StringBuffer(text);
    		for(int i=0;i<values.length;i++){
    	    		// Unlike format, null or blank values are not skipped here.
    	    		iText=bf.toString().indexOf("{" + values[i] + "}");
    				while(iText!=-1){
    					if(bracket){
    						// The length plus 2 covers the value and its two braces, e.g. "{Bob}"
    						// spans 5 characters.
    						bf.replace(iText,iText+values[i].length()+2, "{" + i + "}");
    					}else{
    						// Without brackets only the index remains, e.g. "Hi {Bob}" becomes "Hi
    						// 0".
    						bf.replace(iText,iText+values[i].length()+2, String.valueOf(i));
    					}
    					// searching on after the inserted index, which may read as "{value}" itself
    					iText=bf.toString().indexOf("{" + values[i] + "}", iText+String.valueOf(i).length()+(bracket ? 2 : 0));
    				}
    		}    		
    	}
    	return bf == null ? text : bf.toString();
    }
}
