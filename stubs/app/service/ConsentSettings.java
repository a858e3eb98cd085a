// Stand-in for play-services-measurement's consent settings: "G1" then one char per ConsentType ('1' granted, '0' denied, other unset), with a priority.
package app.service;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

public final class ConsentSettings {
  /** Only the types the string sets; true means granted. */
  public final Map<ConsentType, Boolean> values;
  public final int priority;

  private ConsentSettings(Map<ConsentType, Boolean> values, int priority) {
    this.values = values;
    this.priority = priority;
  }

  public static ConsentSettings parse(int priority, String settings) {
    Map<ConsentType, Boolean> values = new EnumMap<>(ConsentType.class);
    if (settings != null && settings.startsWith("G1")) {
      ConsentType[] types = ConsentType.values();
      for (int i = 0; i < types.length && i + 2 < settings.length(); i++) {
        char c = settings.charAt(i + 2);
        if (c == '0' || c == '1') {
          values.put(types[i], c == '1');
        }
      }
    }
    return new ConsentSettings(values, priority);
  }

  /** True if any of the given types has another value (or presence) in previous. */
  public boolean differsFrom(ConsentSettings previous, ConsentType[] types) {
    for (ConsentType type : types) {
      if (!Objects.equals(values.get(type), previous.values.get(type))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return values + " priority " + priority;
  }
}
