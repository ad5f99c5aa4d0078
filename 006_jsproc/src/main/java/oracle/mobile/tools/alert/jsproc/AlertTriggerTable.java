/*
 * Describes a table watched by a trigger: name, schema, type and the owning trigger id. The id and
 * trigger id fall back to 0 when not positive. Each string falls back to the empty string when
 * null or blank, so callers never get null from a getter.
 */
package oracle.mobile.tools.alert.jsproc;

public class AlertTriggerTable {

  private int iID          = 0;
  private String sName        = "";
  private String sSchema      = "";
  private String sType        = "";
  private int iTriggerID   = 0;
      
  public AlertTriggerTable(int id, String name, String schema, String type, int triggerID) {

    if (id > 0) {
      iID = id;
    }
    
    if (name != null && !name.trim().equals("")) {
      sName = name;
    }

    if (schema != null && !schema.trim().equals("")) {
      sSchema = schema;
    }

    if (type != null && !type.trim().equals("")) {
      sType = type;
    }

    if (triggerID > 0) {
      iTriggerID = triggerID;
    }
    
  }
  
  public int getID() { return iID; }
  
  public String getName() { return sName; }
      
  public String getSchema() { return sSchema; }
  
  public String getType() { return sType; }
  
  public int getTriggerID() { return iTriggerID; }
  
}
