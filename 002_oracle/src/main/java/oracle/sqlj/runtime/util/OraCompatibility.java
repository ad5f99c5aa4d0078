package oracle.sqlj.runtime.util;

/**
 * The driver versions (major * 10 + minor) that a type customizer needs at least.
 */
public class OraCompatibility
{
  public static final int MIN_ORACLE7  = 70;
  public static final int MIN_ORACLE81 = 81;
}
