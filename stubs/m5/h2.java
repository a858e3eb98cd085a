// Stand-in for the Google Mobile Ads SDK's initialization-complete binder callback under its shrunk name: completes i2_2 and tells its queued listeners.
package m5;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class h2 {
  public final i2_2 manager;

  public h2(i2_2 manager) {
    this.manager = manager;
  }

  /** Marks initialization done, then tells each queued listener once (outside the lock). */
  public void onInitialized() {
    List<Object> listeners;
    synchronized (manager.a) {
      manager.b = false;
      manager.c = true;
      listeners = new ArrayList<>(manager.e);
      manager.e.clear();
    }
    InitializationStatus status = new InitializationStatus();
    for (Object listener : listeners) {
      ((OnInitializationCompleteListener) listener).onInitializationComplete(status);
    }
  }
}
