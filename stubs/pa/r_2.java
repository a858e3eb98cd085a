// Stand-in for Firebase Messaging's RemoteMessage under its shrunk name: t the message bundle, u the data map and v the notification, both filled in by their readers.
package pa;

import android.os.Bundle;

import t.k_2;

public class r_2 {
    public final Bundle t;
    public k_2 u;
    public q_2 v;

    public r_2(Bundle bundle) {
        this.t = bundle;
    }
}
