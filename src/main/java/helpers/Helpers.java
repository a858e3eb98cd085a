/*
 * Answers two platform and configuration questions for callers.
 */
package helpers;

import android.content.Context;
import android.os.Build;

import app.config.ServerConfig;
import app.vpn.CheckerType;
import connectivity.ConnectionChecker;

/**
 * Static helpers the shrinker merged into one class: whether the platform keeps per-app locales
 * (API 33 and later), and the connection checker a server asks for.
 */
public final class Helpers {

    private Helpers() {
    }

    public static boolean hasPlatformLocales() {
        // TIRAMISU is API 33, so older devices return false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * The checker for a server whose checker type is Http; null when it asks for none.
     */
    public static ConnectionChecker findChecker(Context context, ServerConfig config) {
        // Each call returns a new checker. Any other checker type, including null, gives null,
        // because the comparison uses ==.
        return config.getCheckerType() == CheckerType.Http ? new ConnectionChecker(context) : null;
    }
}
