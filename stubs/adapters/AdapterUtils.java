// Stand-in for Gson's reflection-filter check used by ConstructorConstructor; the filter list must be given.
package adapters;

import java.util.List;
import java.util.Objects;

public final class AdapterUtils {
  private AdapterUtils() {
  }

  public static List validate(List reflectionFilters) {
    return Objects.requireNonNull(reflectionFilters, "reflectionFilters");
  }
}
