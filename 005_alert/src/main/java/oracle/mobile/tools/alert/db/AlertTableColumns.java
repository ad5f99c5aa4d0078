/*
 * Holds one column's metadata (schema, table, column, type, size, decimal digits and nullability),
 * set once by the constructor and then only read. Null or blank strings keep the default "" and
 * sizes of zero or less keep 0, so no getter returns null.
 */
package oracle.mobile.tools.alert.db;

/**
 *  Table and Column data
 */
public class AlertTableColumns {
  private String tableSchema = "";
  private String tableName = "";
  private String columnName = "";
  private String typeName = "";
  private int columnSize = 0;
  private int decimalSize = 0;
  private String isNull = "";
  
  public AlertTableColumns(String tblSchema, String tblName, String colName, String typeName,
      int colSize, int decSize, String isNull) {
    
    // A value such as "  " counts as blank because of the trim, but a non-blank value is stored
    // untrimmed.
    if(tblSchema != null && !tblSchema.trim().equals(""))
      this.tableSchema = tblSchema;
    if(tblName != null && !tblName.trim().equals(""))
      this.tableName = tblName;
    if(colName != null && !colName.trim().equals(""))
      this.columnName = colName;
    if(typeName != null && !typeName.trim().equals(""))
      this.typeName = typeName;
    if(colSize > 0)
      this.columnSize = colSize;
    if(decSize > 0)
      this.decimalSize = decSize;
    if(isNull != null && !isNull.trim().equals(""))
      this.isNull = isNull;        
  }
  
  /**
   * Get Methods
   */
  public String getTableSchema() {
    return this.tableSchema;
  }
  
  public String getTableName() {
    return this.tableName;
  }
  
  public String getColumnName() {
    return this.columnName;
  }
  
  public String getTypeName() {
    return this.typeName;
  }
  
  public int getColumnSize() {
    return this.columnSize;
  }

  public int getDecimalSize() {
    return this.decimalSize;
  }

  public String getIsNull() {
    return this.isNull;
  }
  
  /**
   * @return toStringAll()
   */
  public String toStringAll() {
    // Lists every field except typeName on one line, e.g. "Schema => HR, Table => EMP, Column =>
    // ID, Size => 10, Decimal => 0, Null => N."
    return "Schema => " + this.tableSchema + ", " +
           "Table => " + this.tableName + ", " +
           "Column => " + this.columnName + ", " +
           "Size => " + this.columnSize + ", " +
           "Decimal => " + this.decimalSize + ", " +
           "Null => " + this.isNull + ".";
  }
  
  /**
   * @return toString()
   */
  public String toString() {
    // String conversion shows only the column name; toStringAll gives the full details.
    return this.columnName;       
  }
}
