// Stand-in for Gson's no-args-constructor ObjectConstructor (not FIAM's builder): calls the given constructor.
package layout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import constructors.ObjectConstructor;

public final class WindowParamsBuilder implements ObjectConstructor {
  public final int kind;
  public final Constructor constructor;

  public WindowParamsBuilder(int kind, Constructor constructor) {
    this.kind = kind;
    this.constructor = constructor;
  }

  @Override public Object construct() {
    try {
      return constructor.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e.getCause());
    }
  }
}
