package oracle.sqlj.runtime;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OraclePreparedStatement;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.RTCallableStatement;
import sqlj.runtime.profile.ref.RTStatementWrapper;

/**
 * Oracle-specific runtime statement that wraps an RTStatement and
 * applies parameter and column defines through the Oracle JDBC driver.
 **/

public class OraRTStatement extends RTStatementWrapper
  implements OraConsts, RTCallableStatement {

    /**
     * A wrapper around a runtime statement:
     *
     * @param stmt the runtime statement that performs the
     * actual SQL execution
     * @param entry specifies statement properties
     * @param profile the owning Oracle profile
     * @param isNativeSQL whether escape processing is turned off
     * @param ndx the index of the entry in the profile
     **/

    public OraRTStatement(RTStatement stmt, OraEntryInfo entry, OraProfile profile, 
			  boolean isNativeSQL, int ndx) throws SQLException
    {
        // The wrapped statement is set up only when one is given. m_oPreparedStmt starts null, so
        // the first wrap always applies the statement options in resetStatementState.
        super(stmt);
        m_oraEntry   = entry;
        m_entry      = entry.getEntryInfo();
	m_profile    = profile;
	m_isNativeSQL= isNativeSQL;
	m_index      = ndx;
	m_isBatch    = false;

	// set up to run defines if any:

	m_definesToDo = true;

	// see if need to set up method Method objects:

	if (meth == null)
	    initMethods();

	// wrapped last, so that it sees the pending defines and the Method objects:
	if (stmt != null)
	    setWrappedStatement(stmt);
    }

    /**
     * Replaces the wrapped statement with another statement.
     **/

    void setWrappedStatement(RTStatement newStmt) throws SQLException {
	stmt = newStmt;

	if (m_entry.getStatementType() == EntryInfo.CALLABLE_STATEMENT) {
	    m_cstmt   = (RTCallableStatement)stmt;
	    m_oCallableStmt = (OracleCallableStatement)
		stmt.getJDBCCallableStatement();
	    resetStatementState(m_oCallableStmt);
	} else {
	    resetStatementState((OraclePreparedStatement)
		stmt.getJDBCPreparedStatement());
	}

	// turn off bind type checking while defines are pending:

	if (doDefines())
	    unsetCheckBindTypes();
    }

    private void resetStatementState(OraclePreparedStatement newPStmt) 
	throws SQLException 
    {
	// if necessary update prepared statement options:

	if (newPStmt != m_oPreparedStmt) {
	    m_oPreparedStmt = newPStmt;
	    // set fetch size to only 2, in case have ResultSet:
	    if (m_entry.getRole() == EntryInfo.SINGLE_ROW_QUERY)
	        m_oPreparedStmt.setRowPrefetch(2);
	    // set native or escape processing, to match entry, if changed:
	    m_oPreparedStmt.setEscapeProcessing(!m_isNativeSQL);
	}
    }

    private void unsetCheckBindTypes() throws SQLException {

        // for Oracle drivers where setCheckBindTypes() method is
	// available than call it to turn off bind type checking
	// and allow us to set all bind types with calls to
	// defineParameterType() method:

	if (meth[SetCheckBindTypes] != null)
		OraDynamicClosure.invoke(meth[SetCheckBindTypes], m_oPreparedStmt,
		new Object[]{new Boolean(false)});
    }

    boolean doDefines() 
    {
        return m_definesToDo;
    }

    int getIndex()
    {
	return m_index;
    }

    void setBatch(boolean batch)
    {
	m_isBatch = batch;
    }

    boolean isBatch()
    {
	return m_isBatch;
    }

    OraProfile getOraProfile()
    {
        return m_profile;
    }
    
    OraclePreparedStatement getOraclePreparedStatement()
    {
        return m_oPreparedStmt;
    }

    OracleCallableStatement getOracleCallableStatement() 
    {	return m_oCallableStmt;     }

    RTCallableStatement getRTCallableStatement()
    {	return m_cstmt;	    }

    /***
     * CallableStatement methods
     ***/

    public void registerOutParameter(int paramIndex, int sqlType) throws SQLException {
        // if available, register with the maximum size of the parameter:
        OraTypeInfo typeInfo = m_oraEntry.getParamInfo(paramIndex);
        // The sized four-argument form is used only while defines are pending and the entry
        // records a size. Otherwise the type closure registers the parameter.
        if (doDefines() && (typeInfo.getTypeSize() != OraTypeInfo.NO_SIZE)) {
            if (meth[RegisterOutParameter] != null) {
                OraDynamicClosure.invoke(meth[RegisterOutParameter], m_oCallableStmt,
                    new Object[]{OraDynamicClosure.toInteger(paramIndex), 
                                 OraDynamicClosure.toInteger(sqlType),
				                 OraDynamicClosure.toInteger(0), 
				                 OraDynamicClosure.toInteger(typeInfo.getTypeSize())});
            } else {
                // sized form not available, fall back to the type closure:
                m_profile.getTypeClosure(typeInfo).registerParameter(this, paramIndex, typeInfo);
            }
        } else {
            m_profile.getTypeClosure(typeInfo).registerParameter(this, paramIndex, typeInfo);
        }
    }
    /***
     * RTPreparedStatement Methods:
     ***/

    RTResultSet newResultSet(RTResultSet rs) throws SQLException {
      return m_profile.newResultSet(rs, m_oraEntry);
    }

    public boolean execute() throws SQLException {
        // Any execution ends the define phase. Later binds on this statement no longer define
        // parameter types.
        m_definesToDo = false;
        return super.execute();
    }

    public int executeUpdate() throws SQLException {
        m_definesToDo = false;
        return super.executeUpdate();
    }

    public RTResultSet executeRTQuery() throws SQLException {
        
	// run defines, if any, for result set columns:

        if (doDefines())
		if (m_oraEntry.getColumnDefines() != null) {
	        // defs holds (type, size) pairs, so its length must be even. j is the 1-based column
	        // and k walks def_names. For example, defs {VARCHAR, 30, STRUCT, 0} defines column 1
	        // as VARCHAR of size 30 and column 2 by name def_names[0].
	        int[] defs = m_oraEntry.getColumnDefines();
			String [] def_names = m_oraEntry.getColumnDefineNames();
			int i = 0;
			int j = 1;
			int k = 0;
			
			// if ColumnDefineNames is null, no object types
			// present, go directly to defineColumnType();
			// named defines need the named defineColumnType() method
			if ((def_names == null) || (meth[DefineNamedColumnType] != null)) {
		        while(i < defs.length)
		        {
					// A size of 0 means unsized. Only unsized STRUCT, REF and ARRAY columns
					// consume a name.
					if (defs[i+1] == 0) { 
					    if(defs[i] != Types.STRUCT &&
							defs[i] != Types.REF &&
							defs[i] != Types.ARRAY)
							m_oPreparedStmt.defineColumnType(j, defs[i]);
						else {
							OraDynamicClosure.invoke(meth[DefineNamedColumnType], m_oPreparedStmt,
                                new Object[]{OraDynamicClosure.toInteger(j), OraDynamicClosure.toInteger(defs[i]), def_names[k]});
                            k++;
                        }
					} else {
			            m_oPreparedStmt.defineColumnType(j, defs[i], defs[i+1]);
					}
					i += 2;
					j += 1;
				}
			}
        }

	// Cleared whether or not defines ran, so they are attempted at most once per statement.
	m_definesToDo = false;

        return newResultSet(super.executeRTQuery());
    }

    public void executeComplete() throws SQLException {
      // In batch mode completion is deferred: OraBatchContext calls setBatch(false) before
      // executeComplete when the batch is executed or cleared.
      if (!m_isBatch) super.executeComplete();
    }

    // Run the parameter define, if defines are still pending,
    // before binding the value.

    public void setString(int i, String s) throws SQLException {
        // The parameter type must be defined before the value is bound.
        if (m_definesToDo) def(i);
        super.setString(i, s);
    }

    public void setBytes(int i, byte[] b) throws SQLException {
        if (m_definesToDo) def(i);
        super.setBytes(i, b);
    }

    public void setAsciiStreamWrapper(int i, AsciiStream as) throws SQLException {
        if (m_definesToDo) def(i);
        super.setAsciiStreamWrapper(i, as);
    }

    public void setBinaryStreamWrapper(int i, BinaryStream bs) throws SQLException {
        if (m_definesToDo) def(i);
        super.setBinaryStreamWrapper(i, bs);
    }

    public void setUnicodeStreamWrapper(int i, UnicodeStream us) throws SQLException {
        if (m_definesToDo) def(i);
        super.setUnicodeStreamWrapper(i, us);
    }    
    
    public void setObject(int parameterIndex, Object x) throws SQLException {
      if (m_definesToDo) def(parameterIndex);
      OraTypeInfo typeInfo = getParamInfo(parameterIndex);
      OraTypeClosure closure = m_profile.getTypeClosure(typeInfo);
      closure.setObject(this, parameterIndex, x, typeInfo); 
    }

    public Object getObject(int parameterIndex, Class componentType) throws SQLException { 
      OraTypeInfo typeInfo = getParamInfo(parameterIndex);
      OraTypeClosure closure = m_profile.getTypeClosure(typeInfo);
      return closure.getObject(this, parameterIndex, componentType, typeInfo); 
    }

    public OraTypeInfo getParamInfo(int parameterIndex) {
        return m_oraEntry.getParamInfo(parameterIndex);
    }

    // reads the value with scale -1 from the callable statement:
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
      // Always reads with scale -1 from the callable statement, even for non-callable entries,
      // where m_oCallableStmt may be null.
      return m_oCallableStmt.getBigDecimal(columnIndex, DEFAULT_SCALE);
    }

    /**
     * Defines a sized parameter type only when defines are pending, the entry has a size and the
     * driver offers defineParameterType.
     */
    private void def(int parameterIndex) throws SQLException {

        OraTypeInfo typeInfo = getParamInfo(parameterIndex);
	if (doDefines() && (typeInfo.getTypeSize() != OraTypeInfo.NO_SIZE) && (meth[DefineParameterType] != null))	    
	    OraDynamicClosure.invoke(meth[DefineParameterType], m_oPreparedStmt,
	      new Object[]{OraDynamicClosure.toInteger(parameterIndex),
	      OraDynamicClosure.toInteger(typeInfo.getTypeInfo().getSQLType()),
	      OraDynamicClosure.toInteger(typeInfo.getTypeSize())});
    }

    //
    // SQLJ Batch Updates Methods
    //
    
    public boolean isBatchable() {
      return m_oraEntry.isBatchable();
    }
    
    /**
     * Returns true and appends this row when the current batch uses the same prepared statement
     * and is below its limit. Otherwise it starts a new batch with this statement, queuing this
     * row as its first entry, and returns false.
     */
    public boolean isBatchCompatible() throws SQLException {
      BatchContext bctx = getWrappedRTStatement().getBatchContext();
      if (bctx != null && (bctx instanceof OraBatchContext)) {
	m_oBatchContext = (OraBatchContext)bctx;
	if (m_oBatchContext.isBatchCompatible(m_oPreparedStmt)) {
	  m_oBatchContext.addBatch(m_oPreparedStmt);
	  return true;
	} else {
	  m_oBatchContext = new OraBatchContext(m_oPreparedStmt, this);
	  m_isBatch = true;
	  return false;
	}
      } else {
	m_oBatchContext = new OraBatchContext(m_oPreparedStmt, this);
	m_isBatch = true;
	return false;
      }
    }

    public BatchContext getBatchContext() {
      return m_oBatchContext;
    }

    /**
     * OraBatchContext implements the SQLJ BatchContext interface.
     * Uses the driver's %addBatch, %executeBatch and %clearBatch
     * methods when present, and Oracle-style batching otherwise.
     */
    public static class OraBatchContext implements BatchContext {

        // special value indicating unlimited batch size:
    private static int UNLIMITED_BATCH_SIZE = getUnlimitedBatchSize();
    // special value indicating the JDBC default batch size:
    private static final int JDBC_DEFAULT_BATCH_SIZE = 20;
	private OraclePreparedStatement m_stmt;
	private OraRTStatement m_rtstmt;
	private int m_batchLimit;

	/**
	 * Creating the context queues the currently bound row, so m_count starts at 1. Without the
	 * driver's addBatch, the row is queued by an executeUpdate on a statement in Oracle-style
	 * batching.
	 */
	OraBatchContext(OraclePreparedStatement stmt, OraRTStatement rtstmt)
	  throws SQLException
	{
	    m_stmt = stmt;
	    m_rtstmt = rtstmt;
	    // drivers that support batching are configured for unlimited
	    // batches here:
	    m_batchLimit = UNLIMITED_BATCH_SIZE;

		if ( meth[AddBatch] == null)
		{
	    // enable batching on underlying prepared statement
	    m_stmt.setExecuteBatch(UNLIMITED_BATCH_SIZE);
	    m_stmt.executeUpdate();
		}
		else
			OraDynamicClosure.invoke(meth[AddBatch],m_stmt, OraDynamicClosure.NO_ARGS);
		
	    m_count++;
	}

	private int m_count = 0;

	/**
	 * Reuses the batching statement only for the same profile and entry index, while it is still
	 * batching and below the limit.
	 */
	OraRTStatement getCachedStatement(OraProfile prof, int ndx)
	{
	    if (m_rtstmt != null &&
		m_rtstmt.getOraProfile() == prof &&
		m_rtstmt.getIndex() == ndx &&
		m_rtstmt.isBatch() &&
		m_count < m_batchLimit)
		return m_rtstmt;
	    else
		return null;
	}

	boolean isBatchCompatible(OraclePreparedStatement stmt)
	{
	    return (m_count < m_batchLimit && stmt == m_stmt);
	}
	
	void addBatch(OraclePreparedStatement stmt)
	  throws SQLException
	{
	    if (m_count >= m_batchLimit) {
		executeBatch();
			// reenable batching
			if ( meth[AddBatch] == null)
		    m_stmt.setExecuteBatch(UNLIMITED_BATCH_SIZE);
	    } else {
		// Only the statement the batch started with may join it.
		if (m_stmt != stmt)
		    throw
			new SQLException("OraBatchContext.addBatch: incompatible Batch");
	    }
	    m_count++;
			 // add to existing batch
			if ( meth[AddBatch] == null)
			m_stmt.executeUpdate();
			else            
   			OraDynamicClosure.invoke(meth[AddBatch],m_stmt, OraDynamicClosure.NO_ARGS);

      }

      // Executes the pending batch and ends batch mode.

	public int[] executeBatch()
	  throws SQLException
    {
      // Returns null once the batch has ended, for example on a second call.
      if (m_stmt == null)
	return null;
	  
      try
      {
	// Oracle-style sendBatch gives no per-row counts, so each entry reports SUCCESS_NO_INFO. For
	// example, 3 queued rows give {-2, -2, -2}.
	if ( meth[AddBatch] == null)
	  {
	    m_stmt.sendBatch(); 
	    int[] resAry = new int[m_count];
	    for(int j = 0; j < m_count; j++)
	      resAry[j] = Statement.SUCCESS_NO_INFO;
	    return resAry;
	  }
	else
	{
      return (int[]) OraDynamicClosure.invoke(meth[ExecuteBatch],
      m_stmt, OraDynamicClosure.NO_ARGS);
	}
      }
      finally
      {
	// end batch mode
	m_stmt = null;
	m_count = 0;
	
	m_rtstmt.setBatch(false);
	m_rtstmt.executeComplete();
	m_rtstmt = null;
      }
    }

    /**
     * Empties the current batch
     */

	public void clearBatch()
      throws SQLException
    {
      try {
	if (m_stmt != null)
	{
	if ( meth[AddBatch] == null)
	  // disable batch mode on underlying prepared statement
	  // clears the existing batch
	  m_stmt.cancel(); 
	else
	  OraDynamicClosure.invoke(meth[ClearBatch],m_stmt, OraDynamicClosure.NO_ARGS); 
	
	}
      }
      finally
      {
	m_stmt = null;
	m_count = 0;
	
	// after an executed or cleared batch there is no statement left to complete
	if (m_rtstmt != null) {
	    m_rtstmt.setBatch(false);
	    m_rtstmt.executeComplete();
	}
	m_rtstmt = null;
      }
    }

    /**
     * Sets the batch limit
     */

    public void setBatchLimit(int limit)
      throws SQLException
    {
      // A limit of 0 means unlimited and -1 means 20. Larger values are capped at the unlimited
      // size, and other negatives are rejected. With a non-batching driver the unlimited size is
      // 20, so setBatchLimit(50) gives 20.
      if (limit == 0)
      {
	m_batchLimit = UNLIMITED_BATCH_SIZE;
      } 
      else if (limit == -1)
      {
	m_batchLimit = JDBC_DEFAULT_BATCH_SIZE;
      }
      else if (UNLIMITED_BATCH_SIZE < limit)
      {
	m_batchLimit = UNLIMITED_BATCH_SIZE;
      }
      else if (limit > 0)
      {
	m_batchLimit = limit;
      }
      else
      {
	throw new SQLException("Invalid batch size: "+limit);
      }
    }
  }

    // returns UNLIMITED_BATCH_SIZE if we can determine that underlying driver
    // is capable of batching:
    private static int getUnlimitedBatchSize() {
        // Runs during static initialization of OraBatchContext, so the method table may not exist
        // yet. All three batch methods are needed for Integer.MAX_VALUE; otherwise the size is 20.
        if (meth == null) initMethods();
        // if AddBatch, ExecuteBatch and ClearBatch are available, 
        // this is a batching driver:
        if ((meth[AddBatch] != null) && (meth[ExecuteBatch] != null) &&
                (meth[ClearBatch] != null))
            return Integer.MAX_VALUE;
        else
            return 20;
    }

    private OraEntryInfo m_oraEntry;
    private EntryInfo    m_entry;
    private OraProfile   m_profile;
    protected OraclePreparedStatement m_oPreparedStmt;
    protected OracleCallableStatement m_oCallableStmt;
    private RTCallableStatement m_cstmt;
    private boolean      m_isNativeSQL;
    /**
     * True from construction until the first execution.
     */
    private boolean      m_definesToDo;
    private int          m_index;
    private boolean      m_isBatch;
    private OraBatchContext m_oBatchContext;
    
    // Class Method objects supporting various features:
        
    private static Method []   meth = null;
    private static boolean     m_inJServer = false;
    
    /**
     * Slot indexes into meth, which has 7 entries.
     */
    private final static int DefineParameterType = 0;
    private final static int RegisterOutParameter = 1;
    private final static int DefineNamedColumnType = 2;
  
    private final static int SetCheckBindTypes = 3;
    private final static int AddBatch = 4;
    private final static int ExecuteBatch = 5;
    private final static int ClearBatch = 6;

            // get Methods for oracle.jdbc.driver
    private static void initMethods() {
	// Each lookup is independent. One that throws NoSuchMethodError leaves its slot null, and
	// callers test for null before invoking.
	meth = new Method[7];

	// get referenced Method object based upon parameter types:

	try { meth[DefineParameterType] = 
		  OraDynamicClosure.getMethodRecurse(
			  OraDynamicClosure.PREPARED_STMT_CLASS,
			  "defineParameterType", 
			  new Class[]{int.class, int.class, int.class});
   	} catch (NoSuchMethodError e) { }
	
	// register output parameter in a callable statement:
	
	try { meth[RegisterOutParameter] = 
		  OraDynamicClosure.getMethodRecurse(
			  OraDynamicClosure.CALLABLE_STMT_CLASS,
			  "registerOutParameter", 
			  new Class[]{int.class, int.class, int.class, int.class});
	} catch (NoSuchMethodError e) { }
    
	// define column type for a structured object or Ref:
	
	try { meth[DefineNamedColumnType] = 
		  OraDynamicClosure.getMethodRecurse(
			  OraDynamicClosure.STMT_CLASS,
			  "defineColumnType", 
			  new Class[]{int.class, int.class, String.class});
	} catch (NoSuchMethodError e) { }
	
	// turn off bind checking, to run in native mode:
	
	try { meth[SetCheckBindTypes] =
		  OraDynamicClosure.getMethodRecurse(
			  OraDynamicClosure.PREPARED_STMT_CLASS,
			  "setCheckBindTypes",
			  new Class[]{boolean.class});
	} catch (NoSuchMethodError nsm) { }
	
	try { 
		// Any failure reading the property leaves m_inJServer false.
		if (System.getProperty("oracle.jserver.version") != null)
			m_inJServer = true;
	} catch (Exception e) { }
	
	// The three batch lookups decide the batch mode: if any is missing, Oracle-style batching is
	// used.
	try { meth[AddBatch] =
		  OraDynamicClosure.getMethodRecurse(
			  OraDynamicClosure.PREPARED_STMT_CLASS,
			  "%addBatch",
			  new Class[0]);
	} catch (NoSuchMethodError nsm) { }

	try { meth[ExecuteBatch] =
		  OraDynamicClosure.getMethodRecurse(
			  OraDynamicClosure.PREPARED_STMT_CLASS,
			  "%" + "executeBatch",
			  new Class[0]);
	} catch (NoSuchMethodError nsm) { }
	
	try { meth[ClearBatch] =
		  OraDynamicClosure.getMethodRecurse(
			  OraDynamicClosure.PREPARED_STMT_CLASS,
			  "%" + "clearBatch",
			  new Class[0]);
	} catch (NoSuchMethodError nsm) { }
    }

    /**
     * m_inJServer is only set in initMethods, so that must run first.
     */
    static boolean inJServer() {
	// force initialization:
	if (meth == null) initMethods();
	return m_inJServer;
    }
}
