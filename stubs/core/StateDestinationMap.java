// Stand-in for FIAM's RateLimiterClient (rate-limit proto storage, clock).
package core;

public class StateDestinationMap {
  public final Object storage;
  public final Object clock;

  public StateDestinationMap(Object storage, Object clock) {
    this.storage = storage;
    this.clock = clock;
  }
}
