package oracle.jpub.java;

import oracle.jpub.Doit;

public class JavaMain
{
  public static void main(String[] args)
  {
    // Java mode: the same run as CMain's, with the flag false.
    Doit.main(args, false);
  }
}
