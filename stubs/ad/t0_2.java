// Stand-in for gRPC's LoadBalancer.SubchannelStateListener under its shrunk name: c(info) = onSubchannelState.
package ad;

public interface t0_2 {
  void c(t_2 stateInfo);
}
