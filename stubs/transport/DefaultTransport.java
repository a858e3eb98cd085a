// Stand-in for datatransport's TransportImpl: a transport bound to its TransportContext.
package transport;

public class DefaultTransport {
  public final SendContext transportContext;

  public DefaultTransport(SendContext transportContext) {
    this.transportContext = transportContext;
  }
}
