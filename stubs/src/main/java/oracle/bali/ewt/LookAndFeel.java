package oracle.bali.ewt;

/**
 * Stand-in for the UI library's look and feel: the colour keys that the pivot pieces read. They are
 * the Swing UI defaults' own keys.
 */
public class LookAndFeel
{
  public static final String CONTROL = "control";
  public static final String CONTROL_TEXT = "controlText";
}
