// Stand-in for Gson's default-implementation constructors (one merged lambda class, picked by kind):
// 16 TreeSet, 17 ArrayDeque, 18 ConcurrentSkipListMap, 19 TreeMap, 20 Gson's LinkedTreeMap.
package common;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import constructors.ObjectConstructor;

public final class ConstructorFactory implements ObjectConstructor {
  public final int kind;

  public ConstructorFactory(int kind) {
    this.kind = kind;
  }

  @Override public Object construct() {
    switch (kind) {
      case 16:
        return new TreeSet<>();
      case 17:
        return new ArrayDeque<>();
      case 18:
        return new ConcurrentSkipListMap<>();
      case 19:
        return new TreeMap<>();
      case 20:
        return new LinkedTreeMap<>();
      default:
        throw new IllegalStateException("Unknown kind " + kind);
    }
  }
}
