// Stand-in for Gson under its shrunk name (getAdapter is d, fromJson b); hands on to com.google.gson.Gson, which
// reads field keys from @JsonKey, the shrunk @SerializedName.
package wa;

import app.meta.JsonKey;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class n_2 {
  public final Gson gson;

  public n_2() {
    this(new GsonBuilder().setFieldNamingStrategy(field -> {
      JsonKey key = field.getAnnotation(JsonKey.class);
      return key != null ? key.value() : field.getName();
    }).create());
  }

  public n_2(Gson gson) {
    this.gson = gson;
  }

  public <T> T b(Class<T> type, String json) {
    return gson.fromJson(json, type);
  }

  public f0_2 d(db.a_2 typeToken) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(typeToken.type));
    if (adapter instanceof f0_2) {
      return (f0_2) adapter;
    }
    @SuppressWarnings("unchecked") TypeAdapter<Object> plain = (TypeAdapter<Object>) adapter;
    return new f0_2() {
      @Override public Object b(eb.a_2 in) {
        try {
          return plain.read(in.reader);
        } catch (IOException e) {
          throw new r_2(e.getMessage(), e);
        }
      }

      @Override public void c(eb.b_2 out, Object value) throws IOException {
        plain.write(out.writer, value);
      }
    };
  }
}
