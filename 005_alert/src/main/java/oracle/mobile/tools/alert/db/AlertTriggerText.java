/*
 * Holds a message text record (id, title, body and table name); blank or null strings keep "" and
 * an id of zero or less keeps 0.
 */
package oracle.mobile.tools.alert.db;

/**
 *  Trigger Text
 */
public class AlertTriggerText {
	private int textID = 0;
	private String textTitle = "";
	private String textBody = "";
	private String textTable = "";
	
	public AlertTriggerText(int textId, String title, String body, String table) {
		if(textId > 0)
			this.textID = textId;
		if(title != null && !title.trim().equals(""))
			this.textTitle = title;
		if(body != null && !body.trim().equals(""))
			this.textBody = body;
		if(table != null && !table.trim().equals(""))
			this.textTable = table;
	}

	/**
	 * Get-Methods
	 */
	public int getTextID() {
		return this.textID;
	}
	
	public String getTextTitle() {
		return this.textTitle;
	}

	public String getTextBody() {
		return this.textBody;
	}	

	public String getTextTable() {
		return this.textTable;
	}
	
	/**
	 * @return toString()
	 */
	public String toString() {
		// String conversion shows only the title, so a text built without a title prints as "".
		return this.getTextTitle();	
	}
}
