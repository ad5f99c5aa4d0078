/*
 * Builds the C declarations for one object type: a struct with one member per attribute and its
 * typedef, then an indicator struct "<name>_ind" that starts with an OCIInd _atomic member, with
 * its own typedef. The constructor gives the accessor factory the type's attributes and m_accs;
 * getAttributeDeclarations2 then takes each accessor's second declaration for the indicator
 * struct.
 */
package oracle.jpub.c;

import java.sql.SQLException;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.Util;
import oracle.jpub.Writer;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlType;

public class CWriter extends Writer
{
  public CWriter(String generateType, SqlType sqlType, Map map, Accessor factory)
    throws SQLException, JPubException
  {
    super(generateType, sqlType);

    Field []atts = getAttributes();
    // m_accs must be filled here, since getAttributeDeclarations2 reads every element through
    // getDeclaration2.
    factory.setAccessors(map, atts, m_accs);
  }

  String getAttributeDeclarations2()
  {
    String temp[] = new String[m_accs.length];

    for (int i=0; i<m_accs.length; i++)
      temp[i] = "\n"+m_accs[i].getDeclaration2();
    return Util.concat(temp);
  }

  public String writeDeclaration(int omitSchemaNames)
    throws SQLException, JPubException
  {
    String name = getGenerateName();
    String concatMe[] = {"struct ", name, "\n{   ",
                         getAttributeDeclarations(), "\n};\n",
                         "typedef struct ", name, " ", name, ";\n\n",
                         "struct ", name, "_ind\n{\n   OCIInd _atomic;",
                         getAttributeDeclarations2(), "\n};\n",
                         "typedef struct ", name, "_ind ", name, "_ind;\n"};
    return Util.concat(concatMe);
  }
}
