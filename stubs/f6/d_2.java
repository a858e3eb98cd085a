// Stand-in for Play services' telemetry logging client (a GmsClient) under its shrunk name: getService().
package f6;

import android.os.IInterface;

public class d_2 implements d6.i_2 {
  /** The bound service; null until connected. */
  public volatile IInterface service;

  /** getService */
  public IInterface p() {
    IInterface s = service;
    // Only null fails here; Play services also throws DeadObjectException while disconnecting.
    if (s == null) {
      throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
    return s;
  }
}
