// Stand-in for WorkManager's NetworkStateTracker (pre-API 24 form): reads the network state and tells listeners when it changes.
package app.tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

public class NetworkTracker {

    public static final String TAG = "WM-NetworkStateTracker";

    /** Connected, validated, metered and not-roaming flags of the active network. */
    public static final class State {
        public final boolean connected;
        public final boolean validated;
        public final boolean metered;
        public final boolean notRoaming;

        public State(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
            this.connected = connected;
            this.validated = validated;
            this.metered = metered;
            this.notRoaming = notRoaming;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof State)) {
                return false;
            }
            State s = (State) o;
            return connected == s.connected && validated == s.validated && metered == s.metered && notRoaming == s.notRoaming;
        }

        @Override
        public int hashCode() {
            return Objects.hash(connected, validated, metered, notRoaming);
        }
    }

    public final ConnectivityManager connectivityManager;
    public final Object lock = new Object();
    public final Set<Consumer<State>> listeners = new LinkedHashSet<>();
    public State state;

    public NetworkTracker(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public State readState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        if (Build.VERSION.SDK_INT >= 23) {
            // Unlike WorkManager, which logs an error when this SecurityException occurs, this
            // catch logs nothing.
            try {
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                validated = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } catch (SecurityException e) {
                // without the permission the network counts as not validated
            }
        }
        boolean metered = connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new State(connected, validated, metered, notRoaming);
    }

    /** Stores the state; listeners hear of it only when it differs from the stored one. */
    public void updateState(State newState) {
        Set<Consumer<State>> copy;
        synchronized (lock) {
            if (state != null && state.equals(newState)) {
                return;
            }
            state = newState;
            copy = new LinkedHashSet<>(listeners);
        }
        // WorkManager posts these calls to its main-thread executor, but here each listener runs
        // at once on the thread that called updateState, after the lock is released.
        for (Consumer<State> listener : copy) {
            listener.accept(newState);
        }
    }
}
