// Stand-in for the SQLJ runtime's (sqlj.*) JDBCProfile: runs a profile's entries through plain
// JDBC on one connection. Each entry's JDBC statement is prepared once and kept; the statement
// object handed out is that cached statement itself. It keeps no batches of its own.
package sqlj.runtime.profile.ref;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.ProfileData;
import sqlj.runtime.profile.RTResultSet;

public class JDBCProfile extends CachedDynamicProfile
{
  private final Connection m_conn;
  private final ProfileData m_data;
  private final Hashtable m_statements = new Hashtable();

  public JDBCProfile(Connection conn, ProfileData data)
  {
    m_conn = conn;
    m_data = data;
  }

  public ProfileData getProfileData()
  {
    return m_data;
  }

  protected String getSQLString(int ndx) throws SQLException
  {
    return m_data.getEntryInfo(ndx).getSQLString();
  }

  public CachedStatement getCachedStatement(int ndx) throws SQLException
  {
    Integer key = Integer.valueOf(ndx);
    JDBCStatement s = (JDBCStatement) m_statements.get(key);
    if (s == null)
    {
      EntryInfo e = m_data.getEntryInfo(ndx);
      String sql = getSQLString(ndx);
      s = new JDBCStatement(e.getStatementType() == EntryInfo.CALLABLE_STATEMENT
                              ? m_conn.prepareCall(sql) : m_conn.prepareStatement(sql));
      m_statements.put(key, s);
    }
    return s;
  }

  public CachedStatement getCachedStatement(int ndx, BatchContext batch) throws SQLException
  {
    return getCachedStatement(ndx);
  }

  /** An entry's JDBC statement, both as its cached statement and as the statement run. */
  static class JDBCStatement implements CachedStatement, RTCallableStatement
  {
    private final PreparedStatement m_ps;
    private ExecuteEventListener m_listener;
    private BatchContext m_batch;

    JDBCStatement(PreparedStatement ps)
    {
      m_ps = ps;
    }

    public sqlj.runtime.profile.RTStatement getStatement(ExecuteEventListener listener)
    {
      return getStatement(listener, null);
    }

    public sqlj.runtime.profile.RTStatement getStatement(ExecuteEventListener listener,
                                                         BatchContext batch)
    {
      if (listener != null)
        m_listener = listener;
      m_batch = batch;
      return this;
    }

    public void setString(int ndx, String x) throws SQLException { m_ps.setString(ndx, x); }
    public void setBytes(int ndx, byte[] x) throws SQLException  { m_ps.setBytes(ndx, x); }
    public void setObject(int ndx, Object x) throws SQLException { m_ps.setObject(ndx, x); }

    public void setIntWrapper(int ndx, Integer x) throws SQLException
    {
      if (x == null)
        m_ps.setNull(ndx, Types.INTEGER);
      else
        m_ps.setInt(ndx, x.intValue());
    }

    public void setAsciiStreamWrapper(int ndx, AsciiStream x) throws SQLException
    {
      if (x == null)
        m_ps.setNull(ndx, Types.LONGVARCHAR);
      else
        m_ps.setAsciiStream(ndx, x, x.getLength());
    }

    public void setBinaryStreamWrapper(int ndx, BinaryStream x) throws SQLException
    {
      if (x == null)
        m_ps.setNull(ndx, Types.LONGVARBINARY);
      else
        m_ps.setBinaryStream(ndx, x, x.getLength());
    }

    /** A unicode stream holds UTF-8 bytes. */
    public void setUnicodeStreamWrapper(int ndx, UnicodeStream x) throws SQLException
    {
      if (x == null)
        m_ps.setNull(ndx, Types.LONGVARCHAR);
      else
        m_ps.setCharacterStream(ndx, new InputStreamReader(x, StandardCharsets.UTF_8));
    }

    public RTResultSet executeRTQuery() throws SQLException
    {
      return new JDBCResultSet(m_ps.executeQuery());
    }

    public int executeUpdate() throws SQLException { return m_ps.executeUpdate(); }
    public boolean execute() throws SQLException   { return m_ps.execute(); }

    public void executeComplete() throws SQLException
    {
      if (m_listener != null)
        m_listener.executeComplete(this);
    }

    public PreparedStatement getJDBCPreparedStatement()  { return m_ps; }
    public CallableStatement getJDBCCallableStatement()  { return (CallableStatement) m_ps; }
    public BatchContext getBatchContext()                { return m_batch; }
    public boolean isBatchable()                         { return false; }
    public boolean isBatchCompatible()                   { return false; }

    public void registerOutParameter(int ndx, int sqlType) throws SQLException
    {
      getJDBCCallableStatement().registerOutParameter(ndx, sqlType);
    }

    public Object getObject(int ndx, Class type) throws SQLException
    {
      return getJDBCCallableStatement().getObject(ndx, type);
    }

    public BigDecimal getBigDecimal(int ndx) throws SQLException
    {
      return getJDBCCallableStatement().getBigDecimal(ndx);
    }

    public String getString(int ndx) throws SQLException
    {
      return getJDBCCallableStatement().getString(ndx);
    }

    public Integer getIntWrapper(int ndx) throws SQLException
    {
      int v = getJDBCCallableStatement().getInt(ndx);
      return getJDBCCallableStatement().wasNull() ? null : Integer.valueOf(v);
    }
  }

  /** The rows of a JDBC result set. */
  public static class JDBCResultSet implements RTResultSet
  {
    private final ResultSet m_rs;

    public JDBCResultSet(ResultSet rs)
    {
      m_rs = rs;
    }

    public boolean next() throws SQLException                { return m_rs.next(); }
    public void close() throws SQLException                  { m_rs.close(); }
    public int findColumn(String name) throws SQLException   { return m_rs.findColumn(name); }
    public String getString(int ndx) throws SQLException     { return m_rs.getString(ndx); }
    public ResultSet getJDBCResultSet()                      { return m_rs; }

    public Integer getIntWrapper(int ndx) throws SQLException
    {
      int v = m_rs.getInt(ndx);
      return m_rs.wasNull() ? null : Integer.valueOf(v);
    }

    public Object getObject(int ndx, Class type) throws SQLException
    {
      return m_rs.getObject(ndx, type);
    }
  }
}
