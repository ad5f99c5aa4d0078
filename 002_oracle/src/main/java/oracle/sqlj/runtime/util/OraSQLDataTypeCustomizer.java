package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraTypeInfo;

/**
 * OraSQLDataTypeCustomizer customizes sql types for java.sql.SQLData instances.
 *
 * @see OraTypeCustomizer
 */
class OraSQLDataTypeCustomizer
  extends OraTypeCustomizerImpl
  implements OraConsts
{
  public OraSQLDataTypeCustomizer()
  {
    super("java.sql.SQLData", OraCompatibility.MIN_ORACLE81);
  }

  public OraTypeInfo customizeType(ProfileTypeDescriptor ptd)
  {
    Class javaType = ptd.getJavaType();
    // Only classes implementing java.sql.SQLData are handled; anything else returns null.
    if (ProfileTypeDescriptor.instanceOf(javaType, getTypeName()))
    {
      // Classes that are also oracle.sql.CustomDatum are left out and get null.
      if (ProfileTypeDescriptor.instanceOf(javaType, "oracle.sql.CustomDatum"))
        return null;

      // Find the SQL name of the type
      String sqlTypeName = getSQLTypeName(ptd, javaType);
      addTypeCount();
      // Mapped as a STRUCT whose SQL type name comes from the class.
      return new OraTypeInfo(ptd.getTypeInfo(),
                             JAVA2_SQLDATA,
                             java.sql.Types.STRUCT,
                             sqlTypeName,
                             ptd.getTypeSize());
    }
    return null;
  }

  public String getSQLTypeName(ProfileTypeDescriptor ptd, Class type)
  {
    // Reads the class's _SQL_NAME field, which is expected as a String.
    return (String) getFieldValue(ptd, type, "_SQL_NAME", String.class);
  }
}
