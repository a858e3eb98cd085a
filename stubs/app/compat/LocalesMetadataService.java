// Stand-in for AppCompat's AppLocalesMetadataHolderService (holds the autoStoreLocales meta-data; not bindable).
package app.compat;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class LocalesMetadataService extends Service {

    /** Flags for reading this service's info: meta-data, disabled components included. */
    public static final int flags = Build.VERSION.SDK_INT >= 24 ? ServiceFlags.base() | 0x80 : 640;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
