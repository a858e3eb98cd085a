// Stand-in for Firebase Messaging's SyncTask as its connectivity receiver sees it: w owner, a() context, b() device connected.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

/** run() (the token sync itself) belongs to Firebase Messaging and is left to a subclass. */
public abstract class zu implements Runnable {

    public final FirebaseMessaging w;
    public final Context context;

    public zu(FirebaseMessaging w, Context context) {
        this.w = w;
        this.context = context;
    }

    public Context a() {
        return context;
    }

    /** True while the active network is connected. */
    public boolean b() {
        ConnectivityManager manager = (ConnectivityManager) a().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
