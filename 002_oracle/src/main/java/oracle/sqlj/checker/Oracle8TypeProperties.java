package oracle.sqlj.checker;

import sqlj.semantics.sql.SQLTypeProperties;

/**
 * The SQL type properties of Oracle 8 for the SQL checker. The describe that the
 * customize-time helpers run reads each column's type from the driver, so it asks nothing more
 * of them.
 */
public class Oracle8TypeProperties implements SQLTypeProperties
{
}
