// Stand-in for WorkManager's BroadcastReceiverConstraintTracker: subclasses react to the broadcasts they watch.
package app.tracker;

import android.content.Intent;

public abstract class BroadcastTracker {
    public abstract void onBroadcast(Intent intent);
}
