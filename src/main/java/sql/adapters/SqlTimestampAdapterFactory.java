/*
 * Gson factory for java.sql.Timestamp. It asks the same Gson instance for its java.util.Date
 * adapter and wraps it, so timestamps use whatever Date format that Gson is configured with; other
 * types get null.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapterFactory implements TypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
    if (typeToken.getRawType() == Timestamp.class) {
      final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
      return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
    return null;
  }
}
