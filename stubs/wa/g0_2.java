// Stand-in for Gson's TypeAdapterFactory under its shrunk name (create is a); registers with a real com.google.gson.Gson.
package wa;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public interface g0_2 extends TypeAdapterFactory {
  f0_2 a(n_2 gson, db.a_2 typeToken);

  @SuppressWarnings("unchecked")
  @Override default <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    return (TypeAdapter<T>) a(new n_2(gson), db.a_2.get(type.getType()));
  }
}
