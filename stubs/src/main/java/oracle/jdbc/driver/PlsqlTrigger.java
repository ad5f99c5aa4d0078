package oracle.jdbc.driver;

class PlsqlTrigger
{
  static String translate(String sql)
  {
    return sql;
  }
}
