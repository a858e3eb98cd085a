// Stand-in for gRPC's LoadBalancer.Subchannel under its shrunk name: a() = getAddresses, e() = requestConnection.
package ad;

public abstract class s0_2 {
  public abstract b0_2 a();

  public abstract void e();
}
