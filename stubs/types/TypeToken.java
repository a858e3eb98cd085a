// Stand-in for Gson's TypeToken: a Type with its raw class (backed by Gson's own TypeToken).
package types;

import java.lang.reflect.Type;

public class TypeToken {
  public final Type type;

  protected TypeToken(Type type) {
    this.type = type;
  }

  public static TypeToken get(Type type) {
    return new TypeToken(type);
  }

  public final Type getType() {
    return type;
  }

  public final Class<?> getRawType() {
    return com.google.gson.reflect.TypeToken.get(type).getRawType();
  }
}
