// Stand-in for androidx's HandlerCompat.createAsync (API 28+): a Handler whose messages skip vsync barriers.
package profileinstall;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
  private HandlerFactory() {
  }

  public static Handler createAsync(Looper looper) {
    // Unlike HandlerCompat, which falls back to other means below API 28, this calls the platform
    // method on every API level.
    return Handler.createAsync(looper);
  }
}
