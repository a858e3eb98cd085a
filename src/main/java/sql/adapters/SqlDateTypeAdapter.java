/*
 * Converts java.sql.Date to and from JSON strings in the pattern "MMM d, yyyy", with JSON null
 * mapping to Java null in both directions.
 */
package sql.adapters;

import com.google.android.gms.internal.ads.uc1;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
  public static final SqlDateAdapterFactory FACTORY = new SqlDateAdapterFactory();

  /**
   * Built with the default locale, so month abbreviations follow it. SimpleDateFormat is not
   * thread-safe, so each use is synchronized on this adapter.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  SqlDateTypeAdapter() {
  }

  @Override public final Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String text = in.nextString();
    try {
      final java.util.Date utilDate;
      synchronized (this) {
        utilDate = format.parse(text);
      }
      // Only the millisecond value of the parsed java.util.Date is kept, wrapped as a
      // java.sql.Date.
      return new Date(utilDate.getTime());
    } catch (ParseException e) {
      // Unparseable text becomes a JsonSyntaxException naming the text and the reader's previous
      // path, with the ParseException as its cause.
      throw new JsonSyntaxException(uc1.j("Failed parsing '", text, "' as SQL Date; at path ").append(in.getPreviousPath()).toString(), e);
    }
  }

  @Override public final void write(JsonWriter out, Date date) throws IOException {
    if (date == null) {
      out.nullValue();
      return;
    }

    final String dateString;
    synchronized (this) {
      dateString = format.format(date);
    }
    out.value(dateString);
  }
}
