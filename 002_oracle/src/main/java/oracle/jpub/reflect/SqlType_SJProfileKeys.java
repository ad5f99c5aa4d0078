/*
 * Holds the runtime key of the SqlType_SJProfile0 profile in one shared instance, built on the
 * first getKey call.
 */
package oracle.jpub.reflect;

  class SqlType_SJProfileKeys{
  
    private static SqlType_SJProfileKeys inst = null;
  
    public static Object getKey(int keyNum) throws java.sql.SQLException {
      // The loader and key are resolved only once, on the first getKey call.
      if (inst == null) inst = new SqlType_SJProfileKeys();
      return inst.keys[keyNum];
    }
    
    private final sqlj.runtime.profile.Loader loader = sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(getClass());
    
    private SqlType_SJProfileKeys() throws java.sql.SQLException {
      
      keys[0] = sqlj.runtime.ref.DefaultContext.getProfileKey(loader, "oracle.jpub.reflect.SqlType_SJProfile0");
      
    }
    
    /**
     * Field initializers run before the constructor body, so this array exists when keys[0] is
     * assigned, despite its later position.
     */
    private Object[] keys = new Object[1];
}
