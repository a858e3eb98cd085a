// Stand-in for the ads SDK's client singletons under their shrunk name: instance d and its flag reader c.a(flag).
package m5;

import com.google.android.gms.internal.ads.gf_2;

import flags.FlagStore;

public final class q_2 {
  public static final q_2 d = new q_2();

  public final Flags c = new Flags();

  public static final class Flags {
    public Object a(gf_2 flag) {
      return FlagStore.INSTANCE.values.get(flag);
    }
  }
}
