/*
 * Lazily creates one holder that looks up the SqlPackageType profile key and returns it by index.
 */
package oracle.jpub.reflect;

  class SqlPackageType_SJProfileKeys{
  
    private static SqlPackageType_SJProfileKeys inst = null;
  
    public static Object getKey(int keyNum) throws java.sql.SQLException {
      if (inst == null) inst = new SqlPackageType_SJProfileKeys();
      return inst.keys[keyNum];
    }
    
    private final sqlj.runtime.profile.Loader loader = sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(getClass());
    
    private SqlPackageType_SJProfileKeys() throws java.sql.SQLException {
      
      keys[0] = sqlj.runtime.ref.DefaultContext.getProfileKey(loader, "oracle.jpub.reflect.SqlPackageType_SJProfile0");
      
    }
    
    /**
     * Initializers run before the constructor body, so this array exists when key 0 is stored;
     * only index 0 is valid.
     */
    private Object[] keys = new Object[1];
}
