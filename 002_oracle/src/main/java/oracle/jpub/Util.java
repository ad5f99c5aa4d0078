package oracle.jpub;

/**
 * String helpers for the writers.
 */
public class Util
{
  /**
   * Joins the strings in order; a null element adds "null", as string concatenation does.
   */
  public static String concat(String[] strings)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < strings.length; i++)
      sb.append(strings[i]);
    return sb.toString();
  }

  public static String concat5(String s1, String s2, String s3, String s4, String s5)
  {
    return concat(new String[] { s1, s2, s3, s4, s5 });
  }
}
