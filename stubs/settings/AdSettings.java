// Stand-in for the ads SDK's flag reader (the client-side settings singleton): a(flag) gives the flag's value,
// an override if one was set, else its default.
package settings;

import com.google.android.gms.internal.ads.gf_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdSettings {
  public static final AdSettings instance = new AdSettings();

  public final Flags flags = new Flags();

  public static final class Flags {
    public final Map<gf_2, Object> overrides = new ConcurrentHashMap<>();

    public Object a(gf_2 flag) {
      Object value = overrides.get(flag);
      return value != null ? value : flag.defaultValue;
    }
  }
}
