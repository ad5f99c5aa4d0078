package oracle.sqlj.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.jdbc.driver.OracleResultSet;
import oracle.jdbc.driver.OracleStatement;
import oracle.jdbc.driver.OracleTypes;
import oracle.sqlj.runtime.error.OraCustomizationErrors;

/**
 * <p>This class extends the regular closure by offering support for dynamic
 * finding of appropriate methods on statements, result sets.</p>
 * <p>Most of these methods are static because many are shared by the
 * various subclasses.</p>
 */
abstract class OraDynamicClosure extends OraTypeClosure
{
  // Basic static classes used in this stuff
  protected static final Class INT_CLASS = Integer.TYPE;
  protected static final Class TYPES_CLASS = OracleTypes.class;
  public  static final Class RESULT_SET_CLASS = OracleResultSet.class;
  public  static final Class STMT_CLASS = OracleStatement.class;
  public  static final Class PREPARED_STMT_CLASS = OraclePreparedStatement.class;
  public  static final Class CALLABLE_STMT_CLASS = OracleCallableStatement.class;

  protected static final Class[] GET_PARAMS = { INT_CLASS };
  // an array of Object that is to be reused
  public  static final Object[]  NO_ARGS = new Object[0];
  protected static final Class[] NO_PARAMS = new Class[0];

  // A cache of Java Integers to use when reflecting.
  // static data block
  private static final int            INT_MAP_SIZE = 32;
  /**
   * Shared Integer instances for 0 to 31, filled once by the static block below.
   */
  private static final Integer[] INT_MAP = new Integer[INT_MAP_SIZE];
  static
  {
    for (int i = 0; i < INT_MAP_SIZE; i++)
    {
      INT_MAP[i] = new Integer(i);
    }
  }

  /**
   * <p>Returns a java.lang.Integer corresponding to the given int.</p>
   */
  public static Integer toInteger(int i)
  {
    // Values 0 to 31 return the shared cached instance; negative and larger values get a new
    // Integer on each call.
    return (i >= 0 && i < INT_MAP_SIZE) ? INT_MAP[i] : new Integer(i);
  }

  /**
   * <p>Return the base name of a class, i.e. its name without the
   * package prefix.</p>
   */
  public static String baseName(Class objectType)
  {
    String fullname = objectType.getName();
    // For example, "oracle.sql.NUMBER" becomes "NUMBER", and a name with no dot is returned
    // unchanged.
    int ndx = fullname.lastIndexOf(".");
    if (ndx != -1)
      fullname = fullname.substring(ndx+1);
    return fullname;
  }

  /**
   * Return the SQL type value corresponding to the passed name.
   */
  public static int getSQLType(String typeName)
  {
    try
    {
      // This reads a static field, hence the null target. The name must match a field declared on
      // OracleTypes exactly, or NoSuchFieldError is thrown.
      return
          TYPES_CLASS.getDeclaredField(typeName).getInt(null);
    }
    catch (NoSuchFieldException nsf)
    {
      throw new NoSuchFieldError(nsf.getMessage());
    }
    catch (IllegalAccessException iae)
    {
      throw new IllegalAccessError(iae.getMessage());
    }
  }

  /**
   * Mockup of Class.forName that throws only unchecked exceptions.
   */
  public static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Mockup of Class.getDeclaredMethod that throws only unchecked exceptions.
   */
  public static Method getMethod(Class inClass, String methodName,
      Class[] params)
  {
    try
    {
      // Only methods declared on inClass itself are found, not inherited ones; getMethodRecurse
      // walks the superclasses.
      return inClass.getDeclaredMethod(methodName, params);
    }
    catch (NoSuchMethodException nsme)
    {
      // throw an unchecked exception instead
      throw new NoSuchMethodError(nsme.getMessage());
    }
  }

  /**
   * Mockup of Class.getDeclaredMethod that throws only unchecked exceptions
   * and searches the superclasses as well.
   */
  public static Method getMethodRecurse(Class inClass, String methodName,
      Class[] params)
  {
    while (inClass != null)
    {
      try
      {
        // The search climbs superclasses only, not interfaces, and the first match wins. The final
        // error carries just the method name.
        return inClass.getDeclaredMethod(methodName, params);
      }
      catch (NoSuchMethodException nsme)
      {
        inClass = inClass.getSuperclass();
        // and loop
      }
    }

    // couldn't find a useful name
    throw new NoSuchMethodError(methodName);
  }

  /**
   * Method invoke that rethrows SQLExceptions and unchecked exceptions
   * of the invoked method and wraps any other one.
   */
  public static Object invoke(Method m, Object obj, 
      Object[] args)
        throws SQLException
  {
    try
    {
      return m.invoke(obj, args);   // invoke it
    }
    catch (IllegalAccessException iae)
    {
      throw new IllegalAccessError(iae.getMessage());
    }
    // this exception represents an exception thrown by invokee
    catch (InvocationTargetException inve)
    {
      // The exception thrown by the invoked method itself is unwrapped here. SQLException,
      // RuntimeException and Error are rethrown as they are, and anything else goes to
      // raise_EXCEPTION_IN_METHOD.
      Throwable te = inve.getTargetException();
      if (te instanceof SQLException)
        throw (SQLException)te;
      // anything that is a runtime exception or instanceof Error (like
      // an out of memory error) will be passed directly
      else if (te instanceof RuntimeException)
        throw (RuntimeException)te;
      else if (te instanceof Error)
        throw (Error)te;
      else  // we have to wrap this one
        OraCustomizationErrors.raise_EXCEPTION_IN_METHOD(m.toString(), te);
    }

    // This is reached only if raise_EXCEPTION_IN_METHOD returns normally.
    return null;
  }

  /**
   * This method extracts the named method from the passed class, using the
   * passed parameters (if any) and invokes it with the passed arguments
   * (if any) recursing up the hierarchy if necessary.  It can only be used
   * with static methods (it passes null as the invocant).
   */
  public static Object invokeStaticRecurse(Class targetCls, 
      String methodName, Class[] params, Object[] args)
    throws SQLException
  {
    // Because the target is null, an instance method found here makes Method.invoke throw
    // NullPointerException.
    return invoke(getMethodRecurse(targetCls, methodName, params), null, args);
  }
}
