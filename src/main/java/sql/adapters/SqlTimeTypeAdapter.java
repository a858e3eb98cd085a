/*
 * Converts java.sql.Time to and from JSON strings in the pattern "hh:mm:ss a", a 12-hour clock
 * with an AM/PM marker. JSON null and Java null map to each other.
 */
package sql.adapters;

import com.google.android.gms.internal.ads.uc1;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
  public static final SqlTimeAdapterFactory FACTORY = new SqlTimeAdapterFactory();

  /**
   * Uses the default locale for the AM/PM text and is shared by every call on this adapter. Parse
   * and format therefore run under synchronized (this), because SimpleDateFormat keeps mutable
   * state.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  SqlTimeTypeAdapter() {
  }

  @Override
  public final Time read(final JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    final String text = in.nextString();
    try {
      synchronized (this) {
        final Date date = format.parse(text);
        // The pattern has no date fields, so the millisecond value carries whatever date the
        // formatter fills in by default.
        return new Time(date.getTime());
      }
    } catch (final ParseException e) {
      throw new JsonSyntaxException(uc1.j("Failed parsing '", text, "' as SQL Time; at path ").append(in.getPreviousPath()).toString(), e);
    }
  }

  @Override
  public final void write(final JsonWriter out, final Time time) throws IOException {
    if (time == null) {
      out.nullValue();
    } else {
      final String timeString;
      synchronized (this) {
        timeString = format.format(time);
      }
      out.value(timeString);
    }
  }
}
