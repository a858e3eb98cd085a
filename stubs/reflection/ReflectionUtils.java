// Stand-in for Gson's ReflectionHelper: the shared helper object and a readable form of a constructor.
package reflection;

import java.lang.reflect.Constructor;

import compat.CompatHelper;

public final class ReflectionUtils {
  public static final CompatHelper accessor = new CompatHelper();

  private ReflectionUtils() {
  }

  /** Declaring class name, then the parameter types' simple names, e.g. "a.B(String, int)". */
  public static String describe(Constructor constructor) {
    StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
    Class[] params = constructor.getParameterTypes();
    for (int i = 0; i < params.length; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(params[i].getSimpleName());
    }
    return sb.append(')').toString();
  }
}
