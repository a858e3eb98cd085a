/*
 * Static helpers used across screens and services: a shared Random, network and fragment checks,
 * link and Play Store intents, toasts and snackbars, and a forced-update check. The forced-update
 * check reads the installed versionName from the package manager. It compares that with
 * AppConfig.AppLatestForceUpdateVersion through compareVersions, which reads each dot-separated
 * part leniently through number.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import java.util.Random;

import l1.t_2;

/**
 * Helpers shared by the screens and services.
 */
public final class SharedRandom {
    public static final Random random = new Random();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing ConnectivityManager and no active network count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the fragment is added to an activity that is not finishing. */
    public static boolean isActive(t_2 fragment) {
        return fragment.t() && fragment.j() != null && !fragment.j().isFinishing();
    }

    /** An intent that opens the link with whichever app handles it. */
    public static Intent createLinkIntent(String link) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
        // activity.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Opens the app's page in the Play Store app, or on the Play Store website without it. */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        // The market: link needs the Play Store app. Without a handler, startActivity throws
        // ActivityNotFoundException and the https page is opened instead, which can itself throw
        // when nothing handles it.
        try {
            activity.startActivity(createLinkIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(createLinkIntent("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    /**
     * The last argument is ignored, and the view supplies only the context.
     */
    public static void showToast(View view, int messageId, int duration, Object unused) {
        Toast.makeText(view.getContext(), messageId, duration).show();
    }

    /** The message in a snackbar whose action (labelled actionId) runs the listener. */
    public static void showRetryMessage(View view, int messageId, int actionId, View.OnClickListener listener) {
        // actionId is not used in this body.
        u7.l_2.f(view, messageId).g(listener).h();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package lookup fails; isUpdateForced then reports no forced update.
            return null;
        }
    }

    /**
     * Whether the installed version is older than the oldest version still allowed
     * (AppConfig.AppLatestForceUpdateVersion).
     */
    public static boolean isUpdateForced(Context context) {
        String installed = getVersionName(context);
        // Example: with a minimum of "2.3" and an installed "2.2.9", the second parts compare 3
        // against 2 and give a positive result, so the update is forced. Equal versions give 0 and
        // are not forced.
        return installed != null && AppConfig.AppLatestForceUpdateVersion != null && compareVersions(AppConfig.AppLatestForceUpdateVersion, installed) > 0;
    }

    /**
     * Compares dotted versions number by number, a missing number counting as 0: "5.1" is newer
     * than "5.0.9". Parts that are not numbers count as 0.
     */
    public static int compareVersions(String first, String second) {
        // Surrounding spaces are trimmed, and split drops trailing empty parts, so "1.2." reads as
        // "1.2".
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        // Runs to the longer length, so "1.0" and "1.0.0" compare equal because each missing part
        // reads as 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int difference = Integer.compare(number(a, i), number(b, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            // Cuts everything from the first non-digit on, so "3-beta" reads as 3. A part starting
            // with a non-digit, such as "beta" or "-1", leaves "", and the parse throws, giving 0.
            // A number too large for an int also gives 0.
            return Integer.parseInt(parts[index].replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
