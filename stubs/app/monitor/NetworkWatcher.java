// Stand-in for Glide's DefaultConnectivityMonitor: last known connectivity and the listener told about changes.
package app.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.n4_2;

/**
 * Glide's monitor registers a connectivity receiver and updates its status when the network
 * changes; this one has none, so connected changes only if a caller sets it.
 */
public class NetworkWatcher {

    public final Context context;
    public final n4_2 listener;
    public boolean connected;

    public NetworkWatcher(Context context, n4_2 listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** A failing ConnectivityManager (e.g. a SecurityException) is taken as connected. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            throw new NullPointerException("Argument must not be null");
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return true;
        }
        return info != null && info.isConnected();
    }
}
