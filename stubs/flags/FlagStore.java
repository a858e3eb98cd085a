// Stand-in for the ads SDK's flag store: a flag's set value, else its default.
package flags;

import com.google.android.gms.internal.ads.gf_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
  public static final FlagStore INSTANCE = new FlagStore();

  public final Values values = new Values();

  public static final class Values {
    public final Map<gf_2, Object> overrides = new ConcurrentHashMap<>();

    public Object get(gf_2 flag) {
      Object value = overrides.get(flag);
      return value != null ? value : flag.defaultValue;
    }
  }
}
