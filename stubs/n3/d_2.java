// Stand-in for Volley's DiskBasedCache under its shrunk name: a() initializes the cache directory. It stores no answers, so every request goes to the network.
package n3;

import android.util.Log;

import java.io.File;

public class d_2 {
    public final File rootDirectory;

    public d_2(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    /** initialize: makes sure the cache directory exists. */
    public synchronized void a() {
        if (!rootDirectory.exists() && !rootDirectory.mkdirs()) {
            Log.e("Volley", "Unable to create cache dir " + rootDirectory.getAbsolutePath());
        }
    }
}
