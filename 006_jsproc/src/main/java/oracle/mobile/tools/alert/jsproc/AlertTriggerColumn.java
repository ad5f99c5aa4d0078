/*
 * Describes one column of a trigger table: name, sequence and owning table id. Non-positive
 * numbers are stored as 0, and a null or blank name as the empty string.
 */
package oracle.mobile.tools.alert.jsproc;

public class AlertTriggerColumn {

  private int iID          = 0;
  private String sName        = "";
  private int iSeq         = 0;
  private int iTableID     = 0;
      
  public AlertTriggerColumn(int id, String name, int seq, int tableID) {

    if (id > 0) {
      iID = id;
    }
    
    if (name != null && !name.trim().equals("")) {
      sName = name;
    }

    if (seq > 0) {
      iSeq = seq;
    }

    if (tableID > 0) {
      iTableID = tableID;
    }
        
  }
  
  public int getID() { return iID; }
  
  public String getName() { return sName; }
      
  public int getSequence() { return iSeq; }
  
  public int getTableID() { return iTableID; }
  
}
