// Stand-in for Gson's EnumSet constructor: an empty EnumSet of the element class named by the type argument.
package adapters;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import constructors.ObjectConstructor;

public final class EnumSetConstructor implements ObjectConstructor {
  public final int kind;
  public final Type type;

  public EnumSetConstructor(int kind, Type type) {
    this.kind = kind;
    this.type = type;
  }

  @Override public Object construct() {
    if (type instanceof ParameterizedType) {
      Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (element instanceof Class) {
        return EnumSet.noneOf((Class) element);
      }
    }
    throw new JsonIOException("Invalid EnumSet type: " + type);
  }
}
