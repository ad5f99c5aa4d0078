package oracle.mobile.tools.alert.db;

import java.util.StringTokenizer;

public class AlertMessageFormat {
	/**
	 * Value binder
	 * @param msg - statment
	 * @param v - value(s)
	 * @return msg
	 */
	public static String format(String msg, String[] v) {
		StringBuffer bf = null;
		int iText = 0;
		int iPlus = 0;
		
		if(msg != null && !msg.trim().equals("") && v != null) {
		
			//Bind the variables to the statment
			bf = new StringBuffer(msg);
			for(int n=0; n<v.length; n++) {
				if(v[n] != null && !v[n].trim().equals("")) {
					if(v[n].trim().startsWith("{{") && v[n].trim().endsWith("}}"))
						v[n] = getColumnText(v[n]);
					
					// Placeholder width: "{0}" is 3 characters and "{12}" is 4.
					if(n<10)
						iPlus = 3;
					else if(n<100)
						iPlus = 4;
					else if(n<1000)
						iPlus = 5;
					else if(n<10000)
						iPlus = 6;
					// Each search starts after the value just inserted, so a value that contains
					// its own placeholder is not replaced again.
					iText = 0;
					while((iText=bf.toString().indexOf("{" + n + "}", iText)) != -1) {
						bf.replace(iText, iText+iPlus, v[n]);
						iText += v[n].length();
					}
				}
			}
		}
		
		return bf == null ? msg : bf.toString();
	} //End of format()

	private static String getColumnText(String sCol) {
		String sValue = sCol;
		try {
			new StringTokenizer(sCol, ",");
		} catch(Exception e) {
			//Ignore
		}
		return sValue;
	}
}
