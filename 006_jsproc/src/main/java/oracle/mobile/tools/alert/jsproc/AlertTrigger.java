/*
 * Links a trigger to its text and sender records by id. Every id that is zero or negative is
 * stored as 0. A null or blank name or description becomes the empty string, so getName can be
 * used directly as a log label.
 */
package oracle.mobile.tools.alert.jsproc;

public class AlertTrigger {

  private int iID          = 0;
  private String sName        = "";
  private String sDescription = "";
  private int iTextID      = 0;
  private int iSenderID    = 0;
      
  public AlertTrigger(int id, String name, String description, int textID, int senderID ) {

    if (id > 0) {
      iID = id;
    }
    
    if (name != null && !name.trim().equals("")) {
      sName = name;
    }

    if (description != null && !description.trim().equals("")) {
      sDescription = description;
    }

    if (textID > 0) {
      iTextID = textID;
    }        
    
    if (senderID > 0) {
      iSenderID = senderID;
    }        
    
  }
  
  public int getID() { return iID; }
  
  public String getName() { return sName; }
      
  public String getDescription() { return sDescription; }
  
  public int getTextID() { return iTextID; }
  
  public int getSenderID() { return iSenderID; }
  
}
