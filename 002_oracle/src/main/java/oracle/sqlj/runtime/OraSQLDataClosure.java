/*
 * Adapts SQLData-mapped object types to the Oracle driver for reading a column, registering an out
 * parameter, binding a value and reading an out parameter. Both reads find getObject(int, Map) by
 * reflection on first use and pass a one-entry type map from the SQL object type name to the
 * requested Java class. Binding and registration use the named driver overload only when the type
 * info carries an object type name.
 */
package oracle.sqlj.runtime;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.jdbc.driver.OracleResultSet;
import oracle.sqlj.runtime.error.OraCustomizationErrors;

/**
 * Class OraSQLDataClosure provides unified means of handling type processing
 * for registerOutParameter(), getObject(), and setObject() for user specified 
 * SQLData classes.
 *
 */

class OraSQLDataClosure extends OraDynamicClosure { 

    public Object getObject(OraRTResultSet rs, int columnIndex, Class resultType, OraTypeInfo typeInfo) throws SQLException {
        
      OracleResultSet ors = rs.getOracleResultSet();
 
      // The lookup is lazy; a slot that is still null afterwards means the lookup found no
      // getObject(int, Map), which is then reported through the customization errors.
      if (method == null) initMethods();
            
      if (method[RS_getObject] == null) {
	    String meth = "java.sql.ResultSet.getObject(int,java.util.Map)";
	    OraCustomizationErrors.raise_EXCEPTION_IN_METHOD(meth, new NoSuchMethodException(meth));           
      }
      
      // Hashtable accepts no null key or value, so the type info must carry an object type name
      // and resultType must be non-null, or put throws NullPointerException.
      Hashtable ht = new Hashtable();
      ht.put(typeInfo.getSQLObjectTypeName(), resultType);
 
      return OraDynamicClosure.invoke(method[RS_getObject], 
	    ors, new Object[]{toInteger(columnIndex), ht});
    }
 	
    public void registerParameter(OraRTStatement stmt, int parameterIndex, 
				  OraTypeInfo typeInfo) throws SQLException 
    {
      String typeName = typeInfo.getSQLObjectTypeName();
      // Without an object type name, the plain two-argument registration goes through the wrapped
      // runtime callable statement; a named type needs the driver's three-argument form.
      if (typeName == null) {
        stmt.getRTCallableStatement().
		registerOutParameter(parameterIndex, typeInfo.getSQLType());
      } else {
        stmt.getOracleCallableStatement().
		registerOutParameter(parameterIndex, typeInfo.getSQLType(), 
			typeName);
      }
    }


    public void setObject(OraRTStatement stmt, int parameterIndex, Object x, 
			  OraTypeInfo typeInfo) throws SQLException
    {
        OraclePreparedStatement ops = stmt.getOraclePreparedStatement();
        // A null value carries no type, so setNull gets the SQL type code, plus the object type
        // name when one is known; a non-null value is bound by setObject with that same SQL type.
        if (x == null) {
	    String typeName = typeInfo.getSQLObjectTypeName();
	    if (typeName == null) {
	        ops.setNull(parameterIndex, typeInfo.getSQLType());
	    } else {
	        ops.setNull(parameterIndex, typeInfo.getSQLType(), typeName);
	    }
        } else 
	        ops.setObject(parameterIndex, x, typeInfo.getSQLType());
    }

    public Object getObject(OraRTStatement stmt, int parameterIndex, Class resultType, OraTypeInfo typeInfo) throws SQLException {
      
      OracleCallableStatement ocs = stmt.getOracleCallableStatement();
        if (method == null) initMethods();
            
      if (method[ST_getObject] == null) {
	    String meth = "java.sql.CallableStatement.getObject(int,java.util.Map)";
	    OraCustomizationErrors.raise_EXCEPTION_IN_METHOD(meth, new NoSuchMethodException(meth));           
      }
      
      Hashtable ht = new Hashtable();
      ht.put(typeInfo.getSQLObjectTypeName(), resultType);
 	  
      return OraDynamicClosure.invoke(method[ST_getObject], 
          ocs, new Object[]{toInteger(parameterIndex), ht});
    }

    private final static int RS_getObject = 0;
    private final static int ST_getObject = 1; // CallableStatement
  

	private static volatile Method [] method = null;

  private static void initMethods()
    {
      // look up getObject(int, Map) reflectively; the array is published only once filled, so a
      // concurrent caller that sees it non-null finds its slots set
      Method[] found = new Method[2];
      // Both lookups share one try, so if the result set lookup or either Class.forName fails, the
      // callable slot stays null too; the array is still published, so later calls do not retry.
      try {
		  Class map = Class.forName("java.util.Map");
        found[RS_getObject] = OraDynamicClosure.getMethodRecurse (
	                     Class.forName("oracle.jdbc.driver.OracleResultSet"),
	                     "getObject", new Class[]{int.class, map});
				found[ST_getObject] = OraDynamicClosure.getMethodRecurse (
	                     Class.forName("oracle.jdbc.driver.OracleCallableStatement"),
	                     "getObject", new Class[]{int.class, map});                  
	  } catch (Exception e) {
      }
      method = found;
   }
}
