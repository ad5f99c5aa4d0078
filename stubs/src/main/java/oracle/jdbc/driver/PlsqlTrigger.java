/*
 * Part of the stand-in for the vendor's database (H2 in Oracle mode): the PL/SQL row triggers
 * that the Alert tool writes. translate() turns
 *
 *   CREATE [OR REPLACE] TRIGGER s.n BEFORE|AFTER INSERT [OR DELETE] [OR UPDATE [OF cols]] ON s.t
 *     [FOR EACH ROW] [WHEN (cond)] BEGIN stmt; ... END;
 *
 * into an H2 trigger that calls this class, and keeps the PL/SQL text as the trigger's remark.
 * For each row, fire() evaluates the WHEN condition with NEW.col and OLD.col bound as
 * parameters, then runs the body's statements with :NEW.col, :OLD.col and DELETING bound. A procedure
 * call such as call_mobile(...) runs as CALL, with the procedure's schema as the current schema
 * (the definer's rights of a stored procedure). UPDATE OF cols fires when one of the columns
 * changes value. Other SQL passes through unchanged.
 */
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.Trigger;

public class PlsqlTrigger implements Trigger
{
  private static final Pattern DDL = Pattern.compile(
      "\\s*CREATE\\s+(OR\\s+REPLACE\\s+)?TRIGGER\\s+(\\S+)\\s+(BEFORE|AFTER)\\s+(.+?)\\s+ON\\s+(\\S+)\\s+"
      + "(FOR\\s+EACH\\s+ROW\\s+)?(?:WHEN\\s*(.+?)\\s*)?BEGIN\\s(.*?)\\bEND\\s*;?\\s*",
      Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  /** A string literal, a reference to a column of the NEW or OLD row, or the predicate DELETING. */
  private static final Pattern REF = Pattern.compile(
      "'(?:[^']|'')*'|(?<![\\w$#.])(:?)(NEW|OLD)\\.(\"[^\"]+\"|[A-Za-z_][\\w$#]*)|(?<![\\w$#.])DELETING(?![\\w$#])",
      Pattern.CASE_INSENSITIVE);
  private static final Pattern STATEMENT = Pattern.compile("'(?:[^']|'')*'|;");
  private static final Pattern SQL = Pattern.compile(
      "(SELECT|INSERT|UPDATE|DELETE|MERGE|CALL|WITH|SET)\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private static final Pattern PROCEDURE = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\s*(\\(.*\\))?", Pattern.DOTALL);

  private String schema, name;
  private List<String> columns;
  private Matcher source;
  private List<String> updateOf;

  /** The H2 statements for the vendor's trigger DDL; any other SQL unchanged. */
  static String translate(String sql)
  {
    Matcher m = DDL.matcher(sql);
    if (!m.matches())
      return sql;
    StringBuilder events = new StringBuilder();
    for (String e : m.group(4).trim().split("(?i)\\s+OR\\s+"))
      events.append(events.length() > 0 ? ", " : "").append(e.trim().split("\\s+")[0]);
    String h2 = "CREATE TRIGGER " + m.group(2) + " " + m.group(3) + " " + events + " ON " + m.group(5)
                + (m.group(6) != null ? " FOR EACH ROW" : "") + " CALL '" + PlsqlTrigger.class.getName() + "'; "
                + "COMMENT ON TRIGGER " + m.group(2) + " IS '" + sql.replace("'", "''") + "'";
    return m.group(1) != null ? "DROP TRIGGER IF EXISTS " + m.group(2) + "; " + h2 : h2;
  }

  public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
                   int type) throws SQLException
  {
    schema = schemaName;
    name = triggerName;
    columns = new ArrayList<>();
    try (ResultSet rs = conn.getMetaData().getColumns(null, schemaName, tableName, null))
    {
      while (rs.next())
        columns.add(rs.getString("COLUMN_NAME"));
    }
  }

  public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException
  {
    if (source == null)
      load(conn);
    if (oldRow != null && newRow != null && !updateOf.isEmpty() && !changed(oldRow, newRow))
      return;
    if (source.group(7) != null)
    {
      List<Object> values = new ArrayList<>();
      String cond = bind(source.group(7), "", oldRow, newRow, values);
      try (PreparedStatement ps = prepare(conn, "SELECT 1 FROM DUAL WHERE " + cond, values))
      {
        if (!ps.executeQuery().next())
          return;
      }
    }
    Matcher s = STATEMENT.matcher(source.group(8));
    int start = 0;
    while (s.find())
      if (s.group().equals(";"))
      {
        run(conn, source.group(8).substring(start, s.start()).trim(), oldRow, newRow);
        start = s.end();
      }
    run(conn, source.group(8).substring(start).trim(), oldRow, newRow);
  }

  /** Reads the PL/SQL text kept as the trigger's remark. */
  private void load(Connection conn) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(
        "SELECT REMARKS FROM INFORMATION_SCHEMA.TRIGGERS WHERE TRIGGER_SCHEMA = ? AND TRIGGER_NAME = ?"))
    {
      ps.setString(1, schema);
      ps.setString(2, name);
      try (ResultSet rs = ps.executeQuery())
      {
        Matcher m = rs.next() && rs.getString(1) != null ? DDL.matcher(rs.getString(1)) : null;
        if (m == null || !m.matches())
          throw new SQLException("No PL/SQL source for trigger " + schema + "." + name);
        updateOf = new ArrayList<>();
        for (String e : m.group(4).trim().split("(?i)\\s+OR\\s+"))
          if (e.trim().toUpperCase().startsWith("UPDATE"))
            for (String c : e.trim().substring(6).trim().replaceFirst("(?i)^OF\\s", "").split(","))
              if (c.trim().length() > 0)
                updateOf.add(c.trim().toUpperCase());
        source = m;
      }
    }
  }

  private boolean changed(Object[] oldRow, Object[] newRow)
  {
    for (String c : updateOf)
    {
      int i = columns.indexOf(c);
      if (i >= 0 && !Objects.equals(oldRow[i], newRow[i]))
        return true;
    }
    return false;
  }

  /** One statement of the body; a procedure call runs as CALL in the procedure's schema. */
  private void run(Connection conn, String stmt, Object[] oldRow, Object[] newRow) throws SQLException
  {
    if (stmt.length() == 0 || stmt.equalsIgnoreCase("NULL"))
      return;
    List<Object> values = new ArrayList<>();
    String sql = bind(stmt, ":", oldRow, newRow, values);
    String owner = null;
    Matcher p = PROCEDURE.matcher(sql);
    if (!SQL.matcher(sql).matches() && p.matches())
    {
      owner = p.group(1) != null ? p.group(1).toUpperCase() : routineSchema(conn, p.group(2).toUpperCase());
      sql = "CALL " + sql + (p.group(3) == null ? "()" : "");
    }
    String current = conn.getSchema();
    if (owner != null)
      conn.setSchema(owner);
    try (PreparedStatement ps = prepare(conn, sql, values))
    {
      ps.execute();
    }
    finally
    {
      if (owner != null)
        conn.setSchema(current);
    }
  }

  private static String routineSchema(Connection conn, String routine) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(
        "SELECT ROUTINE_SCHEMA FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_NAME = ? ORDER BY ROUTINE_SCHEMA = ? DESC"))
    {
      ps.setString(1, routine);
      ps.setString(2, conn.getSchema());
      try (ResultSet rs = ps.executeQuery())
      {
        return rs.next() ? rs.getString(1) : null;
      }
    }
  }

  /** Puts a parameter in place of each row reference (prefix ":" for the body, "" for WHEN). */
  private String bind(String text, String prefix, Object[] oldRow, Object[] newRow, List<Object> values)
      throws SQLException
  {
    StringBuilder sb = new StringBuilder();
    Matcher m = REF.matcher(text);
    int last = 0;
    while (m.find())
    {
      if (m.group().equalsIgnoreCase("DELETING"))
        values.add(newRow == null && oldRow != null);
      else if (m.group(2) == null || !m.group(1).equals(prefix))
        continue;
      else
      {
        String col = m.group(3).startsWith("\"") ? m.group(3).substring(1, m.group(3).length() - 1)
                                                : m.group(3).toUpperCase();
        int i = columns.indexOf(col);
        if (i < 0)
          throw new SQLException("Unknown column " + m.group() + " in trigger " + schema + "." + name);
        Object[] row = m.group(2).equalsIgnoreCase("NEW") ? newRow : oldRow;
        values.add(row == null ? null : row[i]);
      }
      sb.append(text, last, m.start()).append('?');
      last = m.end();
    }
    return sb.append(text.substring(last)).toString();
  }

  private static PreparedStatement prepare(Connection conn, String sql, List<Object> values) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(sql);
    for (int i = 0; i < values.size(); i++)
      ps.setObject(i + 1, values.get(i));
    return ps;
  }

  public void close()
  {
  }

  public void remove()
  {
  }
}
