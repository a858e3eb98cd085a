// Stand-in for Gson's default-implementation constructors (the other half of the merged lambda class):
// 16 LinkedHashSet, 17 ArrayList, 18 ConcurrentHashMap, 19 LinkedHashMap.
package elements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import constructors.ObjectConstructor;

public final class CollectionConstructorFactory implements ObjectConstructor {
  public final int kind;

  public CollectionConstructorFactory(int kind) {
    this.kind = kind;
  }

  @Override public Object construct() {
    switch (kind) {
      case 16:
        return new LinkedHashSet<>();
      case 17:
        return new ArrayList<>();
      case 18:
        return new ConcurrentHashMap<>();
      case 19:
        return new LinkedHashMap<>();
      default:
        throw new IllegalStateException("Unknown kind " + kind);
    }
  }
}
