/*
 * Sends one alert for a trigger to a notification server over HTTP. callOracleMobile pairs
 * comma-separated column names with values, and getMessage turns them into an XML NotifyRequest.
 * That request holds the trigger's sender, the recipients found by SQL built from the trigger
 * tables and those values, and a title and body filled from templates, shortened to fit a size
 * limit. The request is then POSTed as the form field notifyRequest and the reply is logged. The
 * static fields are set at the start of each call, and the private helpers rely on them being set.
 */
package oracle.mobile.tools.alert.jsproc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class AlertCallOracleMobile {

  /**
   * Shared with the private helpers, which read it, so they work only once callOracleMobile has
   * assigned it.
   */
  private static AlertInternalConnection acom = null;
  /**
   * Reloaded from acom on every call and read by getMessage as the upper bound for the counted
   * message size.
   */
  private static int MAX_MSG_SIZE = 0;

  public static void callOracleMobile( int triggerID, String col, String val) throws Exception {
  
    acom            = AlertInternalConnection.getInstance();
    
    MAX_MSG_SIZE    = acom.getMsgSizeParameter();
    
    // The proxy stays enabled until the finally block calls setProxy(false, null).
    acom.setProxy( true, acom.getProxyParameters() );
    
    HttpURLConnection oc = null;
    
    // Failures from here on are printed and passed on to the caller.
    try {
      acom.getTrigger( triggerID );
      
      String sResponse = "";
      String inputLine = "";

      java.util.Hashtable values = new java.util.Hashtable();
      java.util.StringTokenizer stCol = new java.util.StringTokenizer(col,",");
      // A single empty value comes as null. split keeps empty values, so "a,,b" yields three.
      String[] stVal = (val == null ? "" : val).split(",", -1);
      int iVal = 0;
      
      // Pairs columns and values by position. val needs at least as many values as col has
      // columns, or the index throws. Extra values are ignored, and a repeated column keeps its
      // last value.
      while( stCol.hasMoreTokens() ) {
        // Example: col "id, name" with val "7,x" stores id→7 and name→x, both trimmed.
        values.put( stCol.nextToken().trim(), stVal[iVal++].trim() );
      }
      
      // Lookups and SQL for the message use these column values, so they must be filled before
      // this call.
      String sMessage = getMessage(triggerID, values);
      
      acom.writeLog("Message:" + sMessage, acom.getTrigger( triggerID ).getName() , "SENT");   
      
      // URL - Oracle Mobile Server
      URL omobile = new URL( acom.getServer() );

      oc = (HttpURLConnection) omobile.openConnection();
      oc.setDoOutput(true);
      oc.setRequestMethod("POST");

      // println adds a line terminator after the encoded field, and closing the writer sends the
      // request body before the reply is read.
      PrintWriter out = new PrintWriter( oc.getOutputStream() );
      // The one-argument URLEncoder.encode uses the platform default charset.
      out.println( "notifyRequest=" + URLEncoder.encode(sMessage) );
      out.close(); 
      
      BufferedReader in = new BufferedReader( new InputStreamReader( oc.getInputStream()));

      // The reply lines are joined with no separators, so line breaks in the reply are dropped.
      while ((inputLine = in.readLine()) != null) {
        sResponse += inputLine;
      }
      
      in.close();
      
      acom.writeLog(sResponse,acom.getTrigger( triggerID ).getName() , "RECEIVED");
 
    } catch (MalformedURLException e) {
      e.printStackTrace();
      throw e;
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw e;
    } finally {
      // disconnect also closes the request and response streams
      if (oc != null) {
        oc.disconnect();
      }
  
      acom.setProxy( false, null );
    }
    
  }
    
  /**
   * Resolves only entries whose trimmed text starts with {{ and ends with }}, through
   * acom.getReplaceVariable with the column values. It writes each result back into the array it
   * is given, so the caller's array changes. Other entries are passed as they are, and then
   * AlertMessageFormat.format puts entry i in place of each {i} token in text.
   */
  private static String replaceVariables(String text, java.lang.String[] variables, Hashtable values) throws Exception {
                  
    for( int i=0; i < variables.length; i++ ) {
      
      if( variables[i] != null && variables[i].trim().startsWith("{{") && variables[i].trim().endsWith("}}" ) ) {
        variables[i] = acom.getReplaceVariable(variables[i],values);
      }
      
    }
        
    return AlertMessageFormat.format( text, variables );
    
  }

  private static AlertSender getSender( int triggerID ) throws Exception { return acom.getSender( triggerID ); }

  private static AlertText getText( int triggerID ) throws Exception { return acom.getText( triggerID ); }

  /**
   * Builds the XML in document order, counting a size along the way: sender text, recipients, then
   * title and body. If the count passes MAX_MSG_SIZE, the body is shortened first and the title
   * after it. Recipients and markup are left out of the count, so the XML itself can be longer
   * than the limit.
   */
  private static String getMessage( int triggerID, Hashtable values ) throws Exception { 
    
    AlertSender as = getSender( triggerID );
    AlertText at   = getText( triggerID );
    
    // Sender name and address are counted once here and again after the ReplyTo block, because
    // both elements repeat them.
    int iMsgSize = as.getName().length() + as.getAddress().length(); 
    
    //Getting recipients from database    
    Vector vRecipient = acom.getRecipient( acom.mountSQL( acom.getTriggerTables( acom.getTrigger( triggerID ) ),
                                                          values ) );
    
    //Padding XML with tag information
    StringBuffer sbMessage = new StringBuffer();
    
    sbMessage.append("<NotifyRequest version=\"00\">\n");
    sbMessage.append("<RequestSpec id=\"12345678\" transport=\"sms\" timestamp=\"2001-01-26 16:05:00\">\n");
    sbMessage.append("<Account id=\"007\" type=\"guest\"/>\n");
    sbMessage.append("<Delivery priority=\"urgent\"/>\n");
    sbMessage.append("<User>alertuser</User>\n");
    sbMessage.append("<Password>YOUR_PASSWORD</Password>\n");
    sbMessage.append("<Application>Alert Generator</Application>\n");
    sbMessage.append("<Misc>whatever</Misc>\n");
    sbMessage.append("</RequestSpec>\n");
    sbMessage.append("<Sender>" + "<Name>" + escapeXml(as.getName()) + "</Name>");
    
    sbMessage.append("<Address type=\"" + escapeXml(as.getType()) + "\" country=\"1\">" + escapeXml(as.getAddress()) + "</Address>");
    
    sbMessage.append("</Sender>");
    
    sbMessage.append("  <ReplyTo>");
    sbMessage.append("    <Name>" + escapeXml(as.getName()) + "</Name>");
    sbMessage.append("    <Address type=\"" + escapeXml(as.getType()) + "\">" + escapeXml(as.getAddress()) + "</Address>");
    sbMessage.append("  </ReplyTo>");
                
    iMsgSize += (as.getName().length() + as.getAddress().length());
    
    sbMessage.append("<RecipientList>\n");
    
    // An empty recipient vector gives an empty RecipientList element.
    for(int i=0; i < vRecipient.size(); i++) {
      sbMessage.append("<Recipient>\n");
      sbMessage.append("<Name>" + escapeXml(((AlertRecipient)vRecipient.elementAt(i)).getName()) + "</Name>");
      sbMessage.append("<Address type=\"" +  escapeXml(((AlertRecipient)vRecipient.elementAt(i)).getType()) + "\" country=\"1\">" + 
                                    escapeXml(((AlertRecipient)vRecipient.elementAt(i)).getAddress()) + "</Address>\n");                                  
      sbMessage.append("</Recipient>\n");
    
    }
    

    // Both title and body are filled with the same text variables and column values.
    String sMessageTitle = replaceVariables(at.getTitle(), acom.getTextVariables(), values);
    String sMessageBody = replaceVariables(at.getBody(), acom.getTextVariables(), values);

    acom.writeLog("Message body: " + sMessageBody ,  "DEBUG", "DEBUG"); 
    
    iMsgSize += (sMessageTitle.length() + sMessageBody.length());
    int iEndMsg = 0;
    
    acom.writeLog("Max Message Size = " + MAX_MSG_SIZE ,  "DEBUG" , "DEBUG"); 
    acom.writeLog("Message Size = " + iMsgSize ,  "DEBUG" , "DEBUG");
    
    // Example: MAX_MSG_SIZE 100, sender name 10 and address 15 counted twice (50), title 20, body
    // 60, so the size is 130. iEndMsg is 30 + 10 = 40, which is below 60, so the body keeps its
    // first 20 characters.
    if ( iMsgSize > MAX_MSG_SIZE ) {
      
      iEndMsg = ( iMsgSize - MAX_MSG_SIZE ) + 10; //EXTRA SIZE BECAUSE OF CDATA TAG <![CDATA[]]> 
      
      if ( iEndMsg < sMessageBody.length() ) {
        
        acom.writeLog("iEndMsg Size = " + iEndMsg ,  "DEBUG", "DEBUG"); 
        
        sMessageBody = sMessageBody.substring(0,sMessageBody.length() - iEndMsg);
        
      } else {
        
        // The body cannot absorb the whole overflow, so it is emptied and the rest comes off the
        // end of the title. Example: body 30 with iEndMsg 45 leaves 15 to cut from the title. If
        // the title is 15 or shorter, it becomes empty.
        iEndMsg = iEndMsg - sMessageBody.length();
        
        sMessageBody = "";
        
        if (  iEndMsg < sMessageTitle.length() ) {
          sMessageTitle = sMessageTitle.substring(0,sMessageTitle.length() - iEndMsg);  
        } else {
          sMessageTitle = "";
        }
          
        
      }
                               
      
    }
        
    sbMessage.append("</RecipientList>\n");
    sbMessage.append( "<Subject>" + escapeXml(sMessageTitle) + "</Subject>\n");
    sbMessage.append("<MessageBody>\n");

    // The body goes in a CDATA section, so only an embedded "]]>" needs handling there, while the
    // title is entity-escaped.
    sbMessage.append("<![CDATA[\n");
    sbMessage.append( escapeCData(sMessageBody) + "\n");
    sbMessage.append("]]>");
    
    sbMessage.append("</MessageBody>\n");
    sbMessage.append("</NotifyRequest>\n");
    
    return sbMessage.toString();
    
  }

  /**
   * String.valueOf turns null into the text "null". The five XML special characters become
   * entities, so the value is safe in both text and attribute positions.
   */
  private static String escapeXml(String text) {
    String s = String.valueOf(text);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&apos;"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Splits each "]]>" across two CDATA sections so it cannot end the section early. Example:
   * "a]]>b" becomes "a]]]]><![CDATA[>b", which a parser reads back as "a]]>b".
   */
  private static String escapeCData(String text) {
    String s = String.valueOf(text);
    StringBuffer sb = new StringBuffer(s.length());
    int start = 0;
    int pos;
    while ((pos = s.indexOf("]]>", start)) != -1) {
      sb.append(s.substring(start, pos)).append("]]]]><![CDATA[>");
      // Searching resumes after the three matched characters, so each occurrence is handled once.
      start = pos + 3;
    }
    sb.append(s.substring(start));
    return sb.toString();
  }
  
}
