package oracle.jpub.mesg;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;

public class JPubMessagesTest
{
  /** The bundle is cached on first use, so the test clears it around a French run. */
  private static void clearBundle() throws Exception
  {
    Field bundle = JPubMessages.class.getDeclaredField("bundle");
    bundle.setAccessible(true);
    bundle.set(null, null);
  }

  @Test
  public void frenchMessageKeepsItsArgumentAndApostrophes() throws Exception
  {
    Locale saved = Locale.getDefault();
    try
    {
      Locale.setDefault(Locale.FRENCH);
      clearBundle();
      assertEquals("ERREUR : L'option -methods=tout n'est pas valide",
                   JPubMessages.badMethods("tout"));
    }
    finally
    {
      Locale.setDefault(saved);
      clearBundle();
    }
  }
}
