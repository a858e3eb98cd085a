/*
 * Registers the three SqlTypeAdapters factories on one Gson instance. It checks that java.sql
 * Date, Time and Timestamp values come back equal after toJson and fromJson, that null maps to
 * JSON null in both directions, and that a bad date fails with a message naming the value and its
 * JSON path.
 */
package sql.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

public class SqlTypeAdaptersTest {
  /**
   * Holding the date in a field makes the error path read $.day instead of just $.
   */
  static class Row {
    Date day;
  }

  private final Gson gson = new GsonBuilder()
      .registerTypeAdapterFactory(SqlTypeAdapters.DATE_ADAPTER)
      .registerTypeAdapterFactory(SqlTypeAdapters.TIME_ADAPTER)
      .registerTypeAdapterFactory(SqlTypeAdapters.TIMESTAMP_ADAPTER)
      .create();

  @Test public void sqlValuesRoundTripThroughGson() {
    Date date = Date.valueOf("2024-03-05");
    Time time = Time.valueOf("15:15:00");
    Timestamp stamp = Timestamp.valueOf("2024-03-05 15:15:00");
    assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
    assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
    assertEquals(stamp, gson.fromJson(gson.toJson(stamp), Timestamp.class));
    // Writing a null Date gives the JSON literal null, not an empty string.
    assertEquals("null", gson.toJson(null, Date.class));
    assertNull(gson.fromJson("null", Time.class));
  }

  @Test public void malformedDateNamesValueAndPath() {
    JsonParseException e = assertThrows(JsonParseException.class, () -> gson.fromJson("{\"day\":\"soon\"}", Row.class));
    // The full message is passed as the assertion text, so a failure shows what was actually
    // thrown.
    assertTrue(e.getMessage(), e.getMessage().startsWith("Failed parsing 'soon' as SQL Date; at path $.day"));
  }
}
