/*
 * Wraps one FirebaseAnalytics instance obtained from the context and logs events by name. An event
 * can carry no parameters, parameters that an EventParams fills into a new Bundle, or a ready-made
 * Bundle.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics events, sent to Firebase Analytics under the names the callers give.
 */
public final class Analytics {
    public final FirebaseAnalytics firebaseAnalytics;

    public Analytics(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void logEvent(String name) {
        // A null bundle logs the event without parameters.
        firebaseAnalytics.logEvent(name, null);
    }

    public void logEventWithParams(String name, EventParams params) {
        Bundle bundle = new Bundle();
        // params must not be null; it fills a fresh Bundle on every call.
        params.fill(bundle);
        firebaseAnalytics.logEvent(name, bundle);
    }

    public void logEventWithBundle(Bundle params, String name) {
        firebaseAnalytics.logEvent(name, params);
    }
}
