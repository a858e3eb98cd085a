// Stand-in for Gson under its shrunk name (fromJson is b); hands on to com.google.gson.Gson, which
// reads field keys from @JsonKey, the shrunk @SerializedName.
package wa;

import app.meta.JsonKey;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
}
