// Stand-in for the Google Mobile Ads SDK's background-initialization task under its shrunk name: runs i2_2.f(context) under the settings lock.
package m5;

import android.content.Context;

public final class g2_2 implements Runnable {
  public final i2_2 manager;
  public final Context context;
  /** 0 for the shared background pool, 1 for the single background thread; both run the same. */
  public final int kind;

  public g2_2(i2_2 manager, Context context, int kind) {
    this.manager = manager;
    this.context = context;
    this.kind = kind;
  }

  @Override
  public void run() {
    synchronized (manager.d) {
      manager.f(context);
    }
  }
}
