package oracle.sqlj.runtime;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.jdbc.driver.OracleResultSet;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;

/**
 * <p>This class provides the implementation of adding and getting information
 * from statement that use standard Oracle CustomDatums.  This corresponds to
 * OS-specific ADTs and REFs.</p>
 */
class OraCustomDatumClosure extends OraDynamicClosure
{
  /**
   * <p>This retrieves data from result sets using the given factory for
   * the passed class.</p>
   */
  public Object getObject(OraRTResultSet rs, int colNdx, Class cls, OraTypeInfo oti)
      throws SQLException
  {
    OracleResultSet ors = rs.getOracleResultSet();
    return ors.getCustomDatum(colNdx, getFactory(cls));
  }

  /**
   * <p>This invokes the getFactory static function on the passed class
   * to return a factory to use for creating the CustomDatum from the DB
   * data.</p>
   */
  private CustomDatumFactory getFactory(Class cls) throws SQLException
  {
    // The method is looked up as a no-argument static getFactory on cls or its nearest superclass
    // declaring one. If none is found, a NoSuchMethodError is thrown, not an SQLException.
    return (CustomDatumFactory)invokeStaticRecurse(cls, "getFactory",
                                                   NO_PARAMS, NO_ARGS);
  }

  /**
   * <p>This sets up the type according to passed type information.</p>
   */
  public void registerParameter(OraRTStatement st, int param, OraTypeInfo oti)
      throws SQLException
  {
    String name = oti.getSQLObjectTypeName();

    // Without an SQL object type name, the plain JDBC registration by SQL type is used. With one,
    // the Oracle overload that also takes the type name is used.
    if (name == null)
      st.getRTCallableStatement().registerOutParameter(param,
        oti.getSQLType());
    else
      st.getOracleCallableStatement().registerOutParameter(param,
        oti.getSQLType(), name);
  }

  /**
   * <p>This sets the value of the passed parameter according to the passed
   * typeInfo by invoking setCustomDatum (or setNull for null values) on the
   * contained PreparedStatement.</p>
   */
  public void setObject(OraRTStatement st, int param, Object value,
      OraTypeInfo oti) throws SQLException
  {
    OraclePreparedStatement ops = st.getOraclePreparedStatement();

    // A null value cannot go through setCustomDatum, so setNull is used, passing the type name
    // when there is one.
    if (value == null)
    {
      String name = oti.getSQLObjectTypeName();

      if (name == null)
        ops.setNull(param, oti.getSQLType());
      else
        ops.setNull(param, oti.getSQLType(), name);
    }
    else
    {
      // A non-null value that is not a CustomDatum fails here with ClassCastException.
      ops.setCustomDatum(param, (CustomDatum)value);
    }
  }

  /**
   * <p>Retrieve the value of the passed parameter according to the passed
   * TypeInfo.</p>
   */
  public Object getObject(OraRTStatement st, int param, Class resultType,
      OraTypeInfo oti)
    throws SQLException
  {
    OracleCallableStatement ocs = st.getOracleCallableStatement();
    return ocs.getCustomDatum(param, getFactory(resultType));
  }
}
