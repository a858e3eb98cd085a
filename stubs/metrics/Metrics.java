// Stand-in for FIAM's TransportFactory argument (ServiceGraph only null-checks it); AdMob's metrics helper shares the name.
package metrics;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class Metrics {
  /** AdMob's CSI ping: the base parameters plus "action" and the extra pairs, handed to the logger. */
  @SafeVarargs
  public static void report(Consumer<Map<String, String>> logger, Map<String, String> config, String action, Pair<String, String>... extras) {
    Map<String, String> params = new LinkedHashMap<>();
    if (config != null) {
      params.putAll(config);
    }
    params.put("action", action);
    for (Pair<String, String> pair : extras) {
      params.put(pair.first, pair.second);
    }
    logger.accept(params);
  }
}
