// Stand-in for androidx HandlerCompat.createAsync on API 28+: a Handler whose messages skip vsync barriers.
package looper;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls Handler.createAsync directly, so unlike HandlerCompat it needs API 28.
 */
public final class AsyncHandlers {

    private AsyncHandlers() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
