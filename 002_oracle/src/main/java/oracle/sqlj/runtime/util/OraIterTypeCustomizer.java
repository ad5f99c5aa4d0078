package oracle.sqlj.runtime.util;

import java.util.Hashtable;

import oracle.sqlj.mesg.OraCustomizerErrors;
import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraEntryInfo;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.codegen.IteratorMetaData;
import sqlj.framework.JSClass;
import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;

/**
 * This class handles sqlj.runtime.ResultSetIterator classes, by generating the 
 * appropriate profile information
 */
class OraIterTypeCustomizer
  extends OraTypeCustomizerImpl
{
  private OraTypeCustomizer m_typeCustomizer;
  private Hashtable m_iteratorInfoTable;
  static final Class ITERATOR_CLASS;
  private static final Object INCOMPLETE_ITERATOR_INFO;

  static {
    ITERATOR_CLASS = ResultSetIterator.class;
    // Compared by identity in iteratorToEntry, never by value.
    INCOMPLETE_ITERATOR_INFO = "INCOMPLETE_ITERATOR_INFO";
  }



  /**
   * Customizes iterator types.
   */
  public OraIterTypeCustomizer(OraTypeCustomizer typeCustomizer)
  {
    super("Iterator", OraCompatibility.MIN_ORACLE7);
    m_iteratorInfoTable = new Hashtable();
    m_typeCustomizer = typeCustomizer;
  }

  public OraTypeInfo customizeType(ProfileTypeDescriptor ptd)
  {
    Class javaClass = ptd.getJavaType();
    // Current-of iterators are not handled here and get null.
    if (isIterator(javaClass) && !ptd.isCurrentOfIter()) {
      /* if the java class is an iterator and it is not a current of iterator,
         return an OraTypeInfo identifying this as a non-compiled-statement
         iterator
       */
      addTypeCount();
      // The entry may be null for the generic ResultSetIterator or when metadata cannot be built.
      return new OraTypeInfo(ptd.getTypeInfo(),
                             OraConsts.CURSOR,
                             iteratorToEntry(javaClass, ptd));
    }
    else
      return null;
  }

  private boolean isIterator(Class javaClass)
  {
    return ITERATOR_CLASS.isAssignableFrom(javaClass);
  }

  /**
   * Returns an OraEntryInfo corresponding to a non-compiled statement Iterator
   */
  public OraEntryInfo iteratorToEntry(Class iterator, ProfileTypeDescriptor ptd)
  {
    // we don't want to serialize a generic iterator
    if (ITERATOR_CLASS.equals(iterator))
      return null;

    // lookup iterator name in table
    Object entry = m_iteratorInfoTable.get(iterator);
    if (entry == null) {
      /* if we had no associate iterator info, create a new one, and
         return it */
      // first, we add an 'INCOMPLETE' marker to avoid infinite recursion
      m_iteratorInfoTable.put(iterator, INCOMPLETE_ITERATOR_INFO);
      // Stays NO_RESULT unless the iterator is positional or named.
      int resultSetType = EntryInfo.NO_RESULT;
      // create the meta data for this iterator
      IteratorMetaData iterMD;
      try {
        iterMD = new IteratorMetaData(ptd.toJSClass(iterator),
                                      JSClass.String_TYPE);
      }
      catch (IteratorMetaData.Exception e) {
        ptd.logError(e.getMessage());
        // no entry was made: a later customization of this iterator tries again
        m_iteratorInfoTable.remove(iterator);
        return null;
      }
      if (iterMD.isByPosition())
        resultSetType = EntryInfo.POSITIONED_RESULT;
      else if (iterMD.isByName())
        resultSetType = EntryInfo.NAMED_RESULT;

      // create the iterator entry from the metadata
      int numCols = iterMD.getColumnCount();
      OraTypeInfo[] results = new OraTypeInfo[iterMD.getColumnCount()];
      // Iterator columns are 1-based, results is 0-based. Each column is customized through
      // m_typeCustomizer, so a column of this same iterator type meets the incomplete marker.
      for (int i = 1; i <= numCols; i++) {
        Class columnType = iterMD.getColumnType(i).toClass();
        String columnName = iterMD.getColumnName(i);
        results[i-1] = createTypeInfo(columnType, columnName, i, ptd);
      }
      // now create the enclosing entry info
      StringBuffer resultSetName = new StringBuffer();
      getProfileName(iterator, resultSetName);
      EntryInfo baseInfo =
        newIterEntryInfo(resultSetName.toString(), resultSetType,
                         toBaseResults(results));
      OraEntryInfo info =
        new OraEntryInfo(baseInfo, null, results, new OraTypeInfo[0],
                         null, null, false);
      // Replaces the marker; later lookups return this cached entry.
      m_iteratorInfoTable.put(iterator, info);
      return info;
    }
    else if (entry == INCOMPLETE_ITERATOR_INFO) {
      // if the iterator info is marked incomplete, issue an error and
      // return null
      ptd.logError(OraCustomizerErrors.recursive_iterator_error(iterator.toString()));
      return null;
    }
    // else we have complete iterator info, and can return it.
    return (OraEntryInfo) entry;
  }

  /**
   * Return the reference EntryInfo for an iterator
   */
  private EntryInfo newIterEntryInfo(String iterClass, int iterType,
                                     TypeInfo[] results)
  {
    // A reference entry with no parameters, only the iterator's result columns.
    return new EntryInfoImpl(null, EntryInfo.QUERY,
                        EntryInfo.NO_STATEMENT,
                        EntryInfo.EXECUTE_QUERY,
                        iterType, null, new TypeInfo[0], results,
                        -1, iterClass);
  }


  /**
   * Return an array of TypeInfos that parallel an array of OraTypeInfos
   */
  private TypeInfo[] toBaseResults(OraTypeInfo[] results)
  {
    // baseResults[i] always corresponds to results[i].
    TypeInfo[] baseResults = new TypeInfo[results.length];
    for (int i = 0; i < results.length; i++)
      baseResults[i] = results[i].getTypeInfo();
    return baseResults;
  }

  /**
   * Create a type info for a column definition.
   */
  private OraTypeInfo createTypeInfo(Class type, String name, int typeNum,
                                     ProfileTypeDescriptor ptd)
  {
    // create the type name
    StringBuffer typeNameBuf = new StringBuffer();
    getProfileName(type, typeNameBuf);
    String typeName = typeNameBuf.toString();

    // get the sql type
    int sqlType = ptd.toSQLType(type);

    // create the base TypeInfo
    TypeInfo typeInfo =
      new TypeInfoImpl(typeName, sqlType, name, TypeInfo.OUT,
                       -1);
    // Makes the column the current type of ptd; must be matched by popTypeInfo so the outer type
    // is restored.
    ptd.pushTypeInfo(typeInfo, typeNum, ProfileTypeDescriptor.RESULT, type);

    // determine its OraTypeInfo through the type customizer
    OraTypeInfo newType = m_typeCustomizer.customizeType(ptd);
    ptd.popTypeInfo();
    return newType;
  }

  /**
   * Return the full profile name for java class type
   */
  private void getProfileName(Class type, StringBuffer name)
  {
    // Each array level adds "[" before the component name: String[][] gives "[[java.lang.String".
    if (type.isArray()) {
      name.append("[");
      getProfileName(type.getComponentType(), name);
    }
    else
      name.append(type.getName());
  }
}
