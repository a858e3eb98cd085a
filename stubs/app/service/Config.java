// Stand-in for play-services-measurement's config reader: a flag's value is its override if set, else its default.
package app.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Config {
  /** Overrides by flag name (the real reader gets them from Phenotype). */
  public final Map<String, Boolean> overrides = new ConcurrentHashMap<>();

  /** appId may be null for the global value; this stand-in has no per-app values. */
  public boolean isEnabled(String appId, Flag flag) {
    Boolean value = overrides.get(flag.name);
    return value != null ? value : flag.defaultValue;
  }

  /** The same check under the shrunk name DispatchAdapter's session code uses. */
  public boolean D(String appId, Flag flag) {
    return isEnabled(appId, flag);
  }
}
