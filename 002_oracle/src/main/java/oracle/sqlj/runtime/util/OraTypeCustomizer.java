package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraTypeInfo;

/**
 * Works out the Oracle type info of the current type of a profile type descriptor, or returns
 * null when the type is not one it handles.
 */
public interface OraTypeCustomizer
{
  OraTypeInfo customizeType(ProfileTypeDescriptor ptd);
}
