package oracle.jpub;

/**
 * The error JPub reports for a problem with the types, names or options it is given. Its message
 * is the text printed to the user.
 */
public class JPubException extends Exception
{
  public JPubException(String message)
  {
    super(message);
  }

  /**
   * The error of a member that works on what the generator's statements return. Those statements
   * are withheld (the *_SJProfile0 profiles are empty), so the member can't run.
   */
  public static JPubException withheld(String member)
  {
    return new JPubException(member + " runs only after the withheld statements"
                             + " (the *_SJProfile0 profiles are empty)");
  }
}
