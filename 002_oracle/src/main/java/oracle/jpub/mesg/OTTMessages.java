/*
 * Builds user-facing OTT text by looking up a message key in a resource bundle and filling its
 * {0}-style placeholders with MessageFormat. Each public method wraps its arguments in an Object
 * array and passes a fixed key to the two-argument msg. That call forwards to the three-argument
 * msg, which loads the bundle on first use and caches it in a shared static field. Load and lookup
 * exceptions are caught there, so callers get a readable fallback string instead.
 */
package oracle.jpub.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The OTT messages
 */
public class OTTMessages
{
  // Once loaded, this text resource should remain statically in memory
  private static ResourceBundle bundle = null;
  /**
   * Base name for ResourceBundle.getBundle, which may pick a locale-suffixed variant before
   * falling back to this base class.
   */
  private static final String fileName = "oracle.jpub.mesg.OTTMessagesText";
  
  /**
   * The cached bundle is reused whatever fileName is passed later, so after the first load
   * fileName only shows up in the fallback error text.
   */
  private static String msg(String fileName, String msgId, Object[] params)
  {
    // load the resource Bundle
    if(bundle == null)
    {
      try
      {
        bundle = ResourceBundle.getBundle(fileName);
      }
      catch(Exception e)
      {
        // bundle stays null on this path, so the next call tries the load again.
        return "Error: file '" + fileName + "' is missing.";
      }
    }
    try
    {
      // locate the message, get parameters, and format
      return MessageFormat.format(bundle.getString(msgId), params);
    }
    catch(Exception e)
    {
      // getString throws for an unknown key; for example msg("t999", params) returns "Message
      // [t999] not found in file 'oracle.jpub.mesg.OTTMessagesText'."
      return "Message [" + msgId + "] not found in file '" + fileName + "'.";
    }
  }
  private static String msg(String msgId, Object[] params)
  {
    return msg(fileName, msgId, params);
  }
  /**
   * Messages without placeholders pass an empty array, so MessageFormat returns the pattern
   * unchanged.
   */
  public static String noCode()
  {
    Object[] params = {};
    return msg("t101", params);
  }
  public static String noOuttype()
  {
    Object[] params = {};
    return msg("t102", params);
  }
  /**
   * With the shown bundle, badCase("wrong") fills t103 to give "ERROR: Option case=wrong is
   * invalid".
   */
  public static String badCase(String kase)
  {
    Object[] params = { kase };
    return msg("t103", params);
  }
  public static String configRead(String configFileName)
  {
    Object[] params = { configFileName };
    return msg("t104", params);
  }
  public static String badSchema(String schema)
  {
    Object[] params = { schema };
    return msg("t105", params);
  }
  public static String badCode(String code)
  {
    Object[] params = { code };
    return msg("t106", params);
  }
  public static String version(String date)
  {
    Object[] params = { date };
    return msg("t1100", params);
  }
  public static String copyright()
  {
    Object[] params = {};
    return msg("t1101", params);
  }
  public static String systemDef(String sysConfig)
  {
    Object[] params = { sysConfig };
    return msg("t1102", params);
  }
  /**
   * heading, headingLine and the methods after them return the lines of the option help table in
   * order, t1103 through t1123.
   */
  public static String heading()
  {
    Object[] params = {};
    return msg("t1103", params);
  }
  public static String headingLine()
  {
    Object[] params = {};
    return msg("t1104", params);
  }
  public static String kase()
  {
    Object[] params = {};
    return msg("t1105", params);
  }
  /**
   * Descriptions that need two lines are split across a pair such as kase and case2, whose
   * continuation line is indented to the description column.
   */
  public static String case2()
  {
    Object[] params = {};
    return msg("t1106", params);
  }
  public static String code()
  {
    Object[] params = {};
    return msg("t1107", params);
  }
  public static String code2()
  {
    Object[] params = {};
    return msg("t1108", params);
  }
  public static String config()
  {
    Object[] params = {};
    return msg("t1109", params);
  }
  public static String config2()
  {
    Object[] params = {};
    return msg("t1110", params);
  }
  public static String errtype()
  {
    Object[] params = {};
    return msg("t1111", params);
  }
  public static String errtype2()
  {
    Object[] params = {};
    return msg("t1112", params);
  }
  public static String hfile()
  {
    Object[] params = {};
    return msg("t1113", params);
  }
  public static String hfile2()
  {
    Object[] params = {};
    return msg("t1114", params);
  }
  public static String initfile()
  {
    Object[] params = {};
    return msg("t1115", params);
  }
  public static String initfile2()
  {
    Object[] params = {};
    return msg("t1116", params);
  }
  public static String initfunc()
  {
    Object[] params = {};
    return msg("t1117", params);
  }
  public static String intype()
  {
    Object[] params = {};
    return msg("t1118", params);
  }
  public static String outdir()
  {
    Object[] params = {};
    return msg("t1119", params);
  }
  public static String outdir2()
  {
    Object[] params = {};
    return msg("t1120", params);
  }
  public static String outtype()
  {
    Object[] params = {};
    return msg("t1121", params);
  }
  public static String schemaNames()
  {
    Object[] params = {};
    return msg("t1122", params);
  }
  public static String userid()
  {
    Object[] params = {};
    return msg("t1123", params);
  }
}
