// Stand-in for Gson's EnumMap constructor: an empty EnumMap keyed by the class named by the first type argument.
package enums;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import constructors.ObjectConstructor;

public final class EnumMapConstructor implements ObjectConstructor {
  public final int kind;
  public final Type type;

  public EnumMapConstructor(int kind, Type type) {
    this.kind = kind;
    this.type = type;
  }

  @Override public Object construct() {
    if (type instanceof ParameterizedType) {
      Type key = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (key instanceof Class) {
        return new EnumMap((Class) key);
      }
    }
    throw new JsonIOException("Invalid EnumMap type: " + type);
  }
}
