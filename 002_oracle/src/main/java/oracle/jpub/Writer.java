package oracle.jpub;

import java.sql.SQLException;

import oracle.jpub.java.SqlName;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlType;

/**
 * Base class for the writers that generate code for a SqlType.
 */
public abstract class Writer
{

  /**
   * Constructor
   */
  public Writer(String generateType, SqlType sqlType)
    throws SQLException, JPubException
  {
    m_atts = sqlType.getDeclaredFields();
    m_sqlName = (SqlName)sqlType.getNameObject();
    m_generateType = generateType;

    m_sqlType = sqlType;

    // Create an array of spots in which the relevant Accessor objetcs
    // will be stored
    m_accs = new Accessor[m_atts.length];
  }

  /**
 * Write the declaration of the current SqlType
 */
  public abstract String writeDeclaration (int omitSchema) throws SQLException, JPubException;

  /**
 * Return the list of attributes in an SqlType as Fields
 */
  public Field[] getAttributes () {
    return m_atts;
  }

  /**
 * Get the JAVA/C type generated
 */
  public String getGenerateName () {
    return m_generateType;
  }

  /**
 * Represents list of Atributes of the type.
 */
  Field[] m_atts;
  /**
 * SqlName associated with this reference
 */
  protected SqlName m_sqlName;

  /**
 * Name of the genrated C/JAVA Code
 */
  String m_generateType;

  /**
 * SqlType associated with this reference
 */
  protected SqlType m_sqlType;

  protected Accessor[] m_accs;

    /**
    * get list of attribute declarations
    */
    public String getAttributeDeclarations()
    {
      String[] temp = new String [m_accs.length];

      for (int i = 0; i < m_accs.length; i++)
        temp[i] = "\n"+m_accs[i].getDeclaration();
      return Util.concat(temp);
    }

    /**
    * get list of method declarations
    */
    public String getMethodDeclarations()
    {
      return m_methodDeclarations;
    }

  protected String m_methodDeclarations="";

}
