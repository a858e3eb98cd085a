// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext under its shrunk name: writes plain values as JSON.
package q9;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Handles null, strings, numbers, booleans, characters, enums (by name), dates (RFC 3339, UTC),
 * arrays, collections and String-keyed maps. The registered encoders are kept but not applied, so
 * any other type fails as it does in the library when no encoder is registered for it.
 */
public final class e_2 {
  public final JsonWriter b;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final Object fallbackEncoder;
  public final boolean ignoreNullValues;

  public e_2(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    this.b = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /** add(Object) */
  public e_2 h(Object o) throws IOException {
    if (o == null) {
      b.nullValue();
    } else if (o instanceof Number) {
      b.value((Number) o);
    } else if (o instanceof Boolean) {
      b.value((Boolean) o);
    } else if (o instanceof CharSequence || o instanceof Character) {
      b.value(o.toString());
    } else if (o instanceof Enum) {
      b.value(((Enum) o).name());
    } else if (o instanceof Date) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      b.value(format.format((Date) o));
    } else if (o instanceof byte[]) {
      b.value(Base64.encodeToString((byte[]) o, Base64.NO_WRAP));
    } else if (o.getClass().isArray()) {
      b.beginArray();
      int length = java.lang.reflect.Array.getLength(o);
      for (int i = 0; i < length; i++) {
        h(java.lang.reflect.Array.get(o, i));
      }
      b.endArray();
    } else if (o instanceof Collection) {
      b.beginArray();
      for (Object item : (Collection) o) {
        h(item);
      }
      b.endArray();
    } else if (o instanceof Map) {
      b.beginObject();
      for (Object e : ((Map) o).entrySet()) {
        Map.Entry entry = (Map.Entry) e;
        Object key = entry.getKey();
        if (!(key instanceof String)) {
          throw new IllegalArgumentException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key == null ? null : key.getClass()));
        }
        if (entry.getValue() == null && ignoreNullValues) {
          continue;
        }
        b.name((String) key);
        h(entry.getValue());
      }
      b.endObject();
    } else {
      // Here the failure is an IllegalArgumentException, where the library's default fallback
      // encoder throws an EncodingException with the same message.
      throw new IllegalArgumentException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
    return this;
  }

  /** close(): flushes what has been written */
  public void j() throws IOException {
    b.flush();
  }
}
