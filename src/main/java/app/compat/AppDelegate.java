/*
 * Base class for per-activity compatibility delegates, plus process-wide state that all delegates
 * share. That state is a sequential executor, the requested and applied locale lists, a cached
 * auto-store flag, and a set of weak references to live delegates with its own lock. Subclasses
 * supply the content, menu, title, night mode, feature and lifecycle operations.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import collection.CompactSet;
import locale.AppLocales;

public abstract class AppDelegate {
    public static final SequentialExecutor executor = new SequentialExecutor(new DelegateExecutor(0));
    public static final int defaultNightMode = -100;
    public static AppLocales requestedLocales = null;
    public static AppLocales appLocales = null;
    public static Boolean autoStoreLocalesFlag = null;
    public static boolean localesUpdated = false;
    /**
     * Entries are WeakReferences, so a registered delegate is not kept reachable by this set;
     * entries whose referent is gone are pruned in removeActiveDelegate.
     */
    public static final CompactSet activeDelegates = new CompactSet(0);
    public static final Object activeDelegatesLock = new Object();
    public static final Object localesLock = new Object();

    /**
     * The result is cached in a static. A missing service or meta-data is cached as false.
     */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        // The lookup runs only while the cache is null, so the package manager is asked at most
        // once per process unless the static is reset.
        if (autoStoreLocalesFlag == null) {
            try {
                Bundle bundle = context.getPackageManager().getServiceInfo(new ComponentName(context, LocalesMetadataService.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ServiceFlags.base() | 0x80 : 640).metaData;
                autoStoreLocalesFlag = Boolean.valueOf(bundle != null && bundle.getBoolean("autoStoreLocales"));
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocalesFlag = Boolean.FALSE;
            }
        }
        return autoStoreLocalesFlag;
    }

    public static void removeActiveDelegate(AppDelegate appDelegate) {
        synchronized (activeDelegatesLock) {
            Iterator it = activeDelegates.iterator();
            while (it.hasNext()) {
                AppDelegate appDelegate2 = (AppDelegate) ((WeakReference) it.next()).get();
                // Removes the given delegate and, in the same pass, every entry whose referent is
                // already cleared, all under activeDelegatesLock; passing an unregistered delegate
                // therefore only prunes cleared entries.
                if (appDelegate2 == appDelegate || appDelegate2 == null) {
                    it.remove();
                }
            }
        }
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void invalidateOptionsMenu();

    public abstract void onDestroy();

    public abstract void onPostResume();

    public abstract boolean requestFeature(int featureId);

    public abstract void setLocalNightMode(int mode);

    public abstract void setContentView(View view);

    public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);
}
