/*
 * Holds one recipient's name, type and address. Any null or blank argument leaves that field as
 * the empty string, so the getters never return null.
 */
package oracle.mobile.tools.alert.jsproc;

public class AlertRecipient {

  private String sName = "";
  private String sType = "";
  private String sAddress = "";
      
  /**
   * A numeric address is stored as its decimal text.
   */
  public AlertRecipient( String name, String type, long address )  { this(name,type,String.valueOf(address)); }
  
  public AlertRecipient( String name, String type, String address) {

    if (name != null && !name.trim().equals("")) {
      sName = name;
    }

    if (type != null && !type.trim().equals("")) {
      sType = type;
    }

    if (address != null && !address.trim().equals("")) {
      sAddress = address;
    }
    
  }
      
  public String getName() { return sName; }
  
  public String getType() { return sType; }
    
  public String getAddress() { return sAddress; }
  
}
