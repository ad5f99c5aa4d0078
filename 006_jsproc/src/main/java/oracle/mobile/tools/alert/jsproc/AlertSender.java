/*
 * Holds the sender of an alert: id, name, type, address and description. An id of zero or less is
 * stored as 0. A null or blank string leaves its field empty rather than null, so the message
 * builder can read lengths and escape values without null checks.
 */
package oracle.mobile.tools.alert.jsproc;

public class AlertSender {

  private int iID          = 0;
  private String sName        = "";
  private String sType        = "";
  private String sAddress     = "";  
  private String sDescription = "";
      
  public AlertSender(int id, String name, String type, String address, String description) {

    if (id >0) {
      iID = id;
    }
    
    if (name != null && !name.trim().equals("")) {
      sName = name;
    }

    if (type != null && !type.trim().equals("")) {
      sType = type;
    }

    if (address != null && !address.trim().equals("")) {
      sAddress = address;
    }
    
    if (description != null && !description.trim().equals("")) {
      sDescription = description;
    }  
    
  }
  
  public int getID() { return iID; }
  
  public String getName() { return sName; }
      
  public String getType() { return sType; }
  
  public String getAddress() { return sAddress; }
  
  public String getDescription() { return sDescription; }
  
}
