/*
 * Probes once, at class load, whether java.sql.Date can be loaded, and if so fills the static
 * fields with the SQL date, time and timestamp factories. Otherwise every factory field is null,
 * so callers must check SQL_DATE_AVAILABLE or test for null before use.
 */
package sql.adapters;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {

  public static final boolean SQL_DATE_AVAILABLE;
  static {
    boolean sqlDateAvailabe;
    try {
      Class.forName("java.sql.Date");
      sqlDateAvailabe = true;
    } catch (final ClassNotFoundException classNotFound) {
      sqlDateAvailabe = false;
    }
    SQL_DATE_AVAILABLE = sqlDateAvailabe;
  }

  public static SqlDateTypeFactory DATE_FACTORY;
  public static SqlDateTypeFactory TIMESTAMP_FACTORY;

  public static SqlDateAdapterFactory DATE_ADAPTER;
  public static SqlTimeAdapterFactory TIME_ADAPTER;
  public static final SqlTimestampAdapterFactory TIMESTAMP_ADAPTER;
  static {
    // The final TIMESTAMP_ADAPTER is assigned once, after the branch, through this local.
    SqlTimestampAdapterFactory timestampAdapter;
    if (SQL_DATE_AVAILABLE) {
      DATE_FACTORY = new SqlDateTypeFactory(0, Date.class);
      TIMESTAMP_FACTORY = new SqlDateTypeFactory(1, Timestamp.class);
      DATE_ADAPTER = SqlDateTypeAdapter.FACTORY;
      TIME_ADAPTER = SqlTimeTypeAdapter.FACTORY;
      timestampAdapter = SqlTimestampTypeAdapter.FACTORY;
    } else {
      DATE_FACTORY = null;
      TIMESTAMP_FACTORY = null;
      DATE_ADAPTER = null;
      TIME_ADAPTER = null;
      timestampAdapter = null;
    }
    TIMESTAMP_ADAPTER = timestampAdapter;
  }
}
