/*
 * Reads and writes java.sql.Timestamp by delegating to a java.util.Date adapter.
 */
package sql.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
  public static final SqlTimestampAdapterFactory FACTORY = new SqlTimestampAdapterFactory();

  public final TypeAdapter<Date> delegate;

  public SqlTimestampTypeAdapter(final TypeAdapter<Date> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Timestamp read(final JsonReader in) throws IOException {
    // Null from the delegate stays null. Otherwise only the milliseconds survive into the new
    // Timestamp, so its precision is whatever the delegate's format keeps.
    final Date date = delegate.read(in);
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public final void write(final JsonWriter out, final Timestamp timestamp) throws IOException {
    // Timestamp extends java.util.Date, so it passes straight to the delegate, null included.
    delegate.write(out, timestamp);
  }
}
