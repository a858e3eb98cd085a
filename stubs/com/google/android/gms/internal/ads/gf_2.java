// Stand-in for an ads SDK flag under its shrunk name: a key and the default value used when nothing overrides it.
package com.google.android.gms.internal.ads;

public class gf_2 {
  public final String key;
  public final Object defaultValue;

  public gf_2(String key, Object defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  /** The flag's current value: its override in flags.FlagStore, else its default. */
  public Object k() {
    return flags.FlagStore.INSTANCE.values.get(this);
  }
}
