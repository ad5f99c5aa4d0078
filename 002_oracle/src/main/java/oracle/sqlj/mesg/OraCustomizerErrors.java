/*
 * Builds the message texts of the customize-time helpers. Each method returns a fixed text, and
 * appends the given detail after a colon or "in" where it takes one.
 */
package oracle.sqlj.mesg;

/**
 * The messages of the customize-time helpers.
 */
public class OraCustomizerErrors
{
  public static String optcols_requires_online()
  {
    return "optcols requires an online connection";
  }

  public static String problem_determining_column_sizes(String problem)
  {
    // The problem text is appended unchanged; a null problem yields "null", as string
    // concatenation does.
    return "problem determining column sizes: " + problem;
  }

  public static String optparamdefaults_no_size(String entry)
  {
    return "optparamdefaults: no size in " + entry;
  }

  public static String optparamdefaults_invalid_type(String entry)
  {
    return "optparamdefaults: invalid type in " + entry;
  }

  public static String recursive_iterator_error(String iterator)
  {
    return "recursive iterator type: " + iterator;
  }
}
