package oracle.jpub.reflect;

import java.sql.SQLException;
import java.sql.Types;

import oracle.jpub.JPubException;
import oracle.jpub.java.SqlName;

/**
 * A collection type (VARRAY or nested table).
 */
public class SqlArrayType extends SqlType
{
  public SqlArrayType(SqlName sqlName, boolean generateMe)
  {
    super(sqlName, Types.ARRAY, generateMe);
  }

  public boolean isArray()
  {
    return true;
  }

  /**
   * The element type is read from the data dictionary by a statement that is withheld.
   */
  public Type getComponentType() throws SQLException, JPubException
  {
    throw JPubException.withheld("SqlArrayType.getComponentType");
  }
}
