/*
 * Holds an alert's title and body templates. A non-positive id becomes 0, and a null or blank
 * title or body becomes the empty string.
 */
package oracle.mobile.tools.alert.jsproc;

public class AlertText {

  private int iID       = 0;
  private String sTitle    = "";
  private String sBody     = "";
  
  public AlertText(int id, String title, String body) {

    if (id >0) {
      iID = id;
    }
    
    if (title != null && !title.trim().equals("")) {
      sTitle = title;
    }

    if (body != null && !body.trim().equals("")) {
      sBody = body;
    }
    
  }
  
  public int getID() { return iID; }
  
  public String getTitle() { return sTitle; }
      
  public String getBody() { return sBody; }
  
}
