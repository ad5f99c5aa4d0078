/*
 * Holds one text variable (id, name, value, and a display table and a join table), set once by the
 * constructor. Null or blank strings keep "", and an id of zero or less keeps 0.
 */
package oracle.mobile.tools.alert.db;

/**
 *  Trigger Variable
 */
public class AlertTriggerTextVariable {
  private int varID = 0;
  private String varValue = "";
  private String varName = "";
  private String varTableDisp = "";
  private String varTableJoin = "";
  
  /**
   * The constructor takes name before value, though the fields declare value first, so callers
   * must pass arguments in this order.
   */
  public AlertTriggerTextVariable(int varId, String name, String value, String tableDisp, String tableJoin) {
    if(varId > 0)
      this.varID = varId;
    if(name != null && !name.trim().equals(""))
            this.varName = name;
    if(value != null && !value.trim().equals(""))
      this.varValue = value;
    if(tableDisp != null && !tableDisp.trim().equals(""))
      this.varTableDisp = tableDisp;
    if(tableJoin != null && !tableJoin.trim().equals(""))
      this.varTableJoin = tableJoin;
  }
  
  /**
   * Get-Methods
   */  
  public int getVarID() {
    return this.varID;
  }
  
  public String getVarName() {
    return this.varName;
  }

  public String getVarValue() {
    return this.varValue;
  }
  
  public String getVarTableDisplay() {
    return this.varTableDisp;
  }
  
  public String getVarTableJoin() {
    return this.varTableJoin;
  } 
  
  /**
   * @return toString()
   */
  public String toString() {
    // String conversion yields the variable name alone, which is "" if none was given.
    return this.getVarName();       
  }
}
