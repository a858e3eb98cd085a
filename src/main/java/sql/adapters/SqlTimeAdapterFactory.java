/*
 * Gson factory that yields a new SqlTimeTypeAdapter when the raw type is exactly java.sql.Time,
 * and null for every other type.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

public final class SqlTimeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        return (typeToken.getRawType() == Time.class) ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
    }
}
