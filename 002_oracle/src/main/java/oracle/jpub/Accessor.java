package oracle.jpub;

import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlType;

/**
 * Create java code needed to access the attributes of Oracle data 
 * (user-defined and standard) types via generic getters and setters.
 * This class allows clients to access attributes without being 
 * aware of the Java implementation.
 */
public abstract class Accessor
{
  private String m_javaTypeName;
  private String m_declaration1;
  private String m_declaration2;

    protected Accessor(String javaTypeName, String declaration1,
                    String declaration2)
    {
        m_javaTypeName= javaTypeName;
        m_declaration1= declaration1;
        m_declaration2= declaration2;
    }

    /**
     * Leaves all three strings null, so the getters return null until a subclass sets them.
     */
    protected Accessor() { }

    /**
     * Factory that each subclass implements to build one accessor per attribute; index is the
     * attribute's position in the type.
     */
    protected abstract Accessor newAccessor
        (String javaTypeName, int javaTypecode, String memberName,
         String memberNameAsSuffix, int mapping, int index);

    /**
     * Fills one or more <code>Accessor</code>s in an array for SQL types.
     * @param map a <code>Map</code> containing information 
     *            about the Oracle attributes
     * @param atts an array of attributes of the Oracle type
     * @param accs an array of <code>Accessor</code> to fill  
     */
    public void setAccessors(Map map, Field[] atts, Accessor[] accs)
    {
        // Slot i of accs always receives attribute i, so accs must be at least as long as atts.
        // Any attribute whose type is not a SqlType fails the cast below.
        for (int i=0; i < atts.length; i++)
        {
            String attName = atts[i].getName();
            SqlType attType = (SqlType) atts[i].getType();

            accs[i] = newAccessor
                (map.writeTypeName(attType),
                   map.getJavaTypecode(attType.getTypecode()),
                   map.getMemberName(attName),
                   map.getMemberNameAsSuffix(attName),
                   map.getMapping(), i);
        }
    }

    public String getJavaTypeName()
    {
        return m_javaTypeName;
    }

    public String getDeclaration()
    {
        return m_declaration1;
    }

    public String getDeclaration2()
    {
        return m_declaration2;
    }

}
