// Stand-in for gRPC's RoundRobinLoadBalancer under its shrunk name: d maps address groups to subchannels, c is the
// helper, g() recomputes the balancing state (READY if any subchannel is, else CONNECTING if any connects or idles,
// else TRANSIENT_FAILURE), f(subchannel) is the subchannel's state ref (created IDLE, as when the subchannel is made).
package id;

import ad.s0_2;
import ad.s_2;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class t_2 {
  private static final Map<s0_2, r_2> STATE_INFO = new WeakHashMap<>();

  public final HashMap d = new HashMap();
  public final Helper c;
  public s_2 state;

  public t_2(Helper helper) {
    this.c = helper;
  }

  /** gRPC's LoadBalancer.Helper; b0() = refreshNameResolution. */
  public abstract static class Helper {
    public abstract void b0();
  }

  public static r_2 f(s0_2 subchannel) {
    synchronized (STATE_INFO) {
      return STATE_INFO.computeIfAbsent(subchannel, s -> new r_2(new ad.t_2(s_2.IDLE)));
    }
  }

  public void g() {
    boolean connecting = false;
    for (Object subchannel : d.values()) {
      s_2 s = ((ad.t_2) f((s0_2) subchannel).a).a;
      if (s == s_2.READY) {
        state = s_2.READY;
        return;
      }
      if (s == s_2.CONNECTING || s == s_2.IDLE) {
        connecting = true;
      }
    }
    // Only records the result in state; gRPC also hands the helper a new picker with that state.
    state = connecting ? s_2.CONNECTING : s_2.TRANSIENT_FAILURE;
  }
}
