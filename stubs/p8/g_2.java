// Stand-in for FirebaseApp under its shrunk name: g(context) initializeApp (the default app, made once), c() getInstance.
package p8;

import android.content.Context;

public class g_2 {
    private static g_2 defaultApp;

    public final Context applicationContext;

    private g_2(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** initializeApp: returns the default app, creating it on the first call. */
    public static synchronized g_2 g(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            // The SDK returns null here when the app has no Firebase options resource; this stub
            // always makes the app.
            defaultApp = new g_2(app != null ? app : context);
        }
        return defaultApp;
    }

    /** getInstance: the default app; fails before initializeApp. */
    public static synchronized g_2 c() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }
}
