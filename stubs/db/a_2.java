// Stand-in for Gson's TypeToken under its shrunk name: a subclass fixes its type argument, as with the real one.
package db;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
  public final Type type;

  protected a_2() {
    this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
  }

  private a_2(Type type) {
    this.type = type;
  }

  public static a_2<?> get(Type type) {
    return new a_2<>(type);
  }

  public final Type getType() {
    return type;
  }

  public final Class<?> getRawType() {
    return TypeToken.get(type).getRawType();
  }
}
