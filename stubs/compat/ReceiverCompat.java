// Stand-in for androidx ContextCompat.registerReceiver(context, receiver, filter, RECEIVER_NOT_EXPORTED).
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    /** From API 33 the receiver is registered as not exported; older versions have no such flag. */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        // Below API 33 senders need no permission here, unlike ContextCompat, which requires its
        // own app-private one.
        return context.registerReceiver(receiver, filter);
    }
}
