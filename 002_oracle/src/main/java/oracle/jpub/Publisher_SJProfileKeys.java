/*
 * Lazily creates one shared instance that asks the SQLJ runtime loader for Publisher_SJProfile0's
 * profile key; Publisher passes getKey(0) when registering its schema query.
 */
package oracle.jpub;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.ref.DefaultContext;

class Publisher_SJProfileKeys
{
  private static Publisher_SJProfileKeys inst = null;

  public static Object
  getKey(int keyNum)
    throws SQLException
  {
    if (inst == null)
      inst = new Publisher_SJProfileKeys();
    // keyNum must be 0, since the array holds one key; other indices throw
    // ArrayIndexOutOfBoundsException.
    return inst.keys[keyNum];
  }

  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass( getClass() );

  private
  Publisher_SJProfileKeys()
    throws SQLException
  {
    keys[0] = DefaultContext.getProfileKey(loader,"oracle.jpub.Publisher_SJProfile0");
  }

  private Object[]
  keys = new Object[1];
}
