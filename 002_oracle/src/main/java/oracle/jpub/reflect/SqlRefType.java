/*
 * Models a REF to another SQL type: its name puts "REF " before the referee's name, and its hash
 * flips the low bit of the referee's hash (10 becomes 11).
 */
package oracle.jpub.reflect;

import java.sql.Types;

public class SqlRefType extends SqlType
{
  SqlType m_refeeType;

  SqlRefType(SqlType refeeType)
  {
    super(null, Types.REF, /* generateMe */ false);
    m_refeeType = refeeType;
  }

  public int hashCode() { return m_refeeType.hashCode()^0x1;}
  
  public String getName()
  {return "REF " + m_refeeType.getName();
  }
  
  public Type getComponentType() { return m_refeeType; }
  
}
