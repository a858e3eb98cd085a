// Stand-in for datatransport's TransportContext: a backend name and a priority; withPriority gives a copy.
package transport;

import delivery.SendPriority;

public final class SendContext {
  public final String backendName;
  public final SendPriority priority;

  public SendContext(String backendName, SendPriority priority) {
    this.backendName = backendName;
    this.priority = priority;
  }

  public SendContext withPriority(SendPriority priority) {
    return new SendContext(backendName, priority);
  }
}
