/*
 * Program entry point that hands the arguments to Doit.main with true as its second argument.
 */
package oracle.jpub.c;

import oracle.jpub.Doit;

public class CMain
{
  public static void main(String[] args)
  {
    Doit.main(args, true);
  }
}
