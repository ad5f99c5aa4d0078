/*
 * Lazily creates one holder that looks up the SqlObjectType profile key and returns it by index.
 */
package oracle.jpub.reflect;

  class SqlObjectType_SJProfileKeys{
  
    private static SqlObjectType_SJProfileKeys inst = null;
  
    public static Object getKey(int keyNum) throws java.sql.SQLException {
      if (inst == null) inst = new SqlObjectType_SJProfileKeys();
      return inst.keys[keyNum];
    }
    
    private final sqlj.runtime.profile.Loader loader = sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(getClass());
    
    private SqlObjectType_SJProfileKeys() throws java.sql.SQLException {
      
      keys[0] = sqlj.runtime.ref.DefaultContext.getProfileKey(loader, "oracle.jpub.reflect.SqlObjectType_SJProfile0");
      
    }
    
    /**
     * Initializers run before the constructor body, so this array exists when key 0 is stored;
     * only index 0 is valid.
     */
    private Object[] keys = new Object[1];
}
