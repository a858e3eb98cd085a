// Stand-in for Play In-App Review's review service client under its shrunk name: it only keeps the context, there is no Play Store here.
package e8;

import android.content.Context;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
