// Stand-in for datatransport's TransportRuntime singleton and its Uploader. With no backend here, the
// uploader records each (context, attempt) it is asked to upload, in order.
package transport;

import java.util.ArrayList;
import java.util.List;

public final class RuntimeRegistry {
  private static RuntimeRegistry instance;

  public final Uploader uploader = new Uploader();

  public static synchronized RuntimeRegistry getInstance() {
    if (instance == null) {
      instance = new RuntimeRegistry();
    }
    return instance;
  }

  public static final class Uploader {
    public final List<SendContext> contexts = new ArrayList<>();
    public final List<Integer> attempts = new ArrayList<>();

    public synchronized void upload(SendContext context, int attemptNumber) {
      // This only records the call, where datatransport's Uploader sends the context's pending
      // events to its backend.
      contexts.add(context);
      attempts.add(attemptNumber);
    }
  }
}
