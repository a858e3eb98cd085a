// Stand-in for AppCompat's AutoNightModeManager (night-mode monitor base); the app's ad-server base shares this name, see below.
package app.compat;

import android.content.IntentFilter;

/**
 * Two unrelated roles were given this one name: AppCompat's night-mode monitor (DataSaverCheck,
 * AppBroadcastReceiver kind 0) and the app's ad-server connector base (AdServerConnector). Every
 * method here has a body so a subclass of either role compiles without implementing the other's.
 */
public abstract class StateMonitor {

    // ---- AppCompat AutoNightModeManager ----

    public MonitorHost host;

    public StateMonitor(MonitorHost host) {
        this.host = host;
    }

    /** Broadcasts after which the state may have changed; null means there are none to watch. */
    public IntentFilter getIntentFilter() {
        return null;
    }

    /** The night mode to apply: 1 = not night (MODE_NIGHT_NO), 2 = night (MODE_NIGHT_YES). */
    public int queryState() {
        // Throws unless overridden, whereas AutoNightModeManager declares this method abstract, so
        // every real monitor must supply it.
        throw new UnsupportedOperationException("not a night-mode monitor");
    }

    /** Called on one of the watched broadcasts: the host re-applies day/night. */
    public void refresh() {
        host.applyState(true, true);
    }

    // ---- App's ad-server connector base (app-owned; the lead writes it) ----
    // AdServerConnector needs here: a constructor StateMonitor(settings, listener), fields
    // `settings` and `listener` (read with casts, so Object will do) and releaseConnection().
    // Give releaseConnection() a body (or DataSaverCheck must implement it too).
}
