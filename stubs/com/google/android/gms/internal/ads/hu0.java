// Stand-in for AdMob's copy of ExoPlayer's NetworkTypeObserver: current network type (C.NETWORK_TYPE_*) and its listeners.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class hu0 {

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public final Object lock = new Object();
    public final CopyOnWriteArrayList<WeakReference<Listener>> listeners = new CopyOnWriteArrayList<>();
    /** 0 = unknown until the first report. */
    public int networkType;

    /** Stores the type and, if it changed, tells the live listeners; collected ones are dropped. */
    public static void e(int networkType, hu0 observer) {
        synchronized (observer.lock) {
            if (observer.networkType == networkType) {
                return;
            }
            observer.networkType = networkType;
        }
        for (WeakReference<Listener> ref : observer.listeners) {
            Listener listener = ref.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(networkType);
            } else {
                observer.listeners.remove(ref);
            }
        }
    }
}
