/*
 * Describes one alert trigger definition: the table it watches, the trigger's own schema and name,
 * a description, the text and sender it refers to by id, integer flags for insert, delete, update,
 * row level and timing, a when clause, a body and a comma-separated column list. All values are
 * fixed by the constructor and read through getters. Schema, table, trigger name and description
 * are upper-cased, while the when clause, body and column list keep their case.
 */
package oracle.mobile.tools.alert.db;

/**
 *  Trigger and Table Columns
 */
public class AlertTriggerTableColumns {
	private int triggerID = 0;
	private String triggerSchema = "";
	private String tableSchema = "";
	private String tableName = "";
	private String triggerName = "";
	private String triggerDesc = "";
	private int iTextID = 0;
	private int iSenderID = 0;
	private int iInsert = 0;
	private int iDelete = 0;
	private int iUpdate = 0;
	private int iEachRow = 0;
	private String sWhen = "";
	private int iAfterBefore = 0;
	private String sBody = "";
	private String sColShuttle = ""; // x,x,x,x,x,x,x,x,x
	
	public AlertTriggerTableColumns(
			int trgId, 
			String trgSchema,
			String dbSchema, 
			String tableName, 
			String trgName,
			String trgDesc,
			int textID,
			int senderID,
			int insert,
			int delete,
			int update,
			int eachRow,
			String when,
			int afterBefore,
			String body,
			String colShuttle) {
		

		if(trgId > 0)
			this.triggerID = trgId;
		// Upper-casing means "hr" and "HR" give the same stored schema, "HR".
		if(trgSchema != null && !trgSchema.trim().equals(""))
			this.triggerSchema = trgSchema.toUpperCase();
		if(dbSchema != null && !dbSchema.trim().equals(""))
			this.tableSchema = dbSchema.toUpperCase();
		if(tableName != null && !tableName.trim().equals(""))
			this.tableName = tableName.toUpperCase();
		if(trgName != null && !trgName.trim().equals(""))
			this.triggerName = trgName.toUpperCase();
		if(trgDesc != null && !trgDesc.trim().equals(""))
			this.triggerDesc = trgDesc.toUpperCase();
		if(textID > 0)
			this.iTextID = textID;
		if(senderID > 0)
			this.iSenderID = senderID;
		// Any positive flag is stored as given, and zero or a negative value becomes 0, so a
		// caller passing -1 gets 0.
		if(insert > 0)
			this.iInsert = insert;
		if(delete > 0)
			this.iDelete = delete;
		if(update > 0)
			this.iUpdate = update;
		if(eachRow > 0)
			this.iEachRow = eachRow;
		// The when clause is kept as written: upper-casing would change its quoted literals.
		if(when != null && !when.trim().equals(""))
			this.sWhen = when;
		if(afterBefore > 0)
			this.iAfterBefore = afterBefore;
		// Only fully blank text is dropped; non-blank text keeps its surrounding whitespace.
		if(body != null && !body.trim().equals(""))
			this.sBody = body;
		if(colShuttle != null && !colShuttle.trim().equals(""))
			this.sColShuttle = colShuttle;		
	}

	/**
	 * Get-Methods
	 */
	public int getTriggerID() {
		return this.triggerID;
	}

	public String getTriggerSchema() {
		return this.triggerSchema;
	}
	
	public String getTableSchema() {
		return this.tableSchema;
	}

	public String getTableName() {
		return this.tableName;
	}	
	
	/* Get-Methods */

	public String getTriggerName() {
		return this.triggerName;
	}

	public String getTriggerDescription() {
		return this.triggerDesc;
	}	

	public int getTextID() {
		return this.iTextID;
	}	

	public int getSenderID() {
		return this.iSenderID;
	}	

	public int getInsert() {
		return this.iInsert;
	}	

	public int getDelete() {
		return this.iDelete;
	}	

	public int getUpdate() {
		return this.iUpdate;
	}	

	public int getEachRow() {
		return this.iEachRow;
	}

	public String getWhen() {
		return this.sWhen;
	}
	
	public int getAfterBefore() {
		return this.iAfterBefore;
	}	

	public String getBody() {
		return this.sBody;
	}	
		

	/**
	 * Returns the raw comma-separated string, so callers split it into column names themselves.
	 */
	public String getColumnShuttle() {
		return this.sColShuttle;
	}
}
