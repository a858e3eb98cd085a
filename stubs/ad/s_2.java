// Stand-in for gRPC's ConnectivityState under its shrunk name.
package ad;

public enum s_2 {
  CONNECTING,
  READY,
  TRANSIENT_FAILURE,
  IDLE,
  SHUTDOWN
}
