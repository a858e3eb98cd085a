// Stand-in for androidx LocalBroadcastManager's ReceiverRecord: one registration (receiver, filter) and its state.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    /** Set while a sendBroadcast collects matches, so one receiver is taken once per intent. */
    public boolean broadcasting;
    /** Set on unregister; a delivery already queued skips a dead record. */
    public boolean dead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
