/*
 * Carries a trigger's recipient definition: trigger id, schema, table, foreign-key table and
 * column-name arrays for display, primary-key and foreign-key columns. Blank or null strings keep
 * "", an id of zero or less keeps 0, and a null or empty array leaves its field null.
 */
package oracle.mobile.tools.alert.db;

/**
 *  Recipients
 */
public class AlertTriggerRecipient {
	private int iTriggerID = 0;
	private String sSchema = "";
	private String sTable = "";
	private String sTableFK = "";
	private String[] sColDisp = null;
	private String[] sColPK = null;
	private String[] sColFK = null;
	
	public AlertTriggerRecipient(int trgId, String dbSchema, String tableName, String tableFK, String[] colDisp, String[] colPK, String[] colFK) {
		
		if(trgId > 0)
			this.iTriggerID = trgId;
		if(dbSchema != null && !dbSchema.trim().equals(""))
			this.sSchema = dbSchema;
		if(tableName != null && !tableName.trim().equals(""))
			this.sTable = tableName;
		if(tableFK != null && !tableFK.trim().equals(""))
			this.sTableFK = tableFK;
		// The caller's array is stored as is and returned by the getters, so changes through
		// either reference are seen by both.
		if(colDisp != null && colDisp.length > 0)
			this.sColDisp = colDisp;
		if(colPK != null && colPK.length > 0)
			this.sColPK = colPK;
		if(colFK != null && colFK.length > 0)
			this.sColFK = colFK;
	}

	/**
	 * Get-Methods
	 */
	public int getTriggerID() {
		return this.iTriggerID;
	}
	
	public String getSchema() {
		return this.sSchema;
	}

	public String getTable() {
		return this.sTable;
	}	

	public String getTableFK() {
		return this.sTableFK;
	}
	
	/* Get-Methods */

	public String[] getColumnDisplay() {
		return this.sColDisp;
	}

	public String[] getColumnPK() {
		return this.sColPK;
	}	

	public String[] getColumnFK() {
		return this.sColFK;
	}	
}
