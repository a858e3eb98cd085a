// Stand-in for AdMob's shared broadcast receiver registry: each registered receiver with the filter it listens on.
package app.broadcast;

import java.util.Map;
import java.util.WeakHashMap;

public class ReceiverRegistry {

    /** BroadcastReceiver to IntentFilter; guarded by this registry's monitor. */
    public final Map receiverFilters = new WeakHashMap();
}
