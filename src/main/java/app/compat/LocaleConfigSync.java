/*
 * On API 33 and above, moves app locales into the platform locale service. If the locales metadata
 * holder service is not yet in the enabled state, it reads the current platform locales (through a
 * live delegate's context) or the requested locales. When that list is empty, it writes the stored
 * locale tags to the platform. It then enables the component so a later run skips this block.
 * Every path through run ends by setting AppDelegate.localesUpdated.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import helpers.Helpers;
import locale.AppLocales;
import locale.PlatformLocaleList;
import storage.LocaleStore;

public final class LocaleConfigSync implements Runnable {
    public final Context context;
    public LocaleConfigSync(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = this.context;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // The component's enabled state acts as a done marker: only a state other than 1
            // (enabled) starts the work, and the setComponentEnabledSetting call at the end of
            // this block sets it.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                Object systemService;
                AppLocales currentLocales;
                if (Helpers.hasPlatformLocales()) {
                    // The first registered delegate whose referent and context are both non-null
                    // supplies the locale service; if no delegate qualifies, the current locales
                    // count as empty.
                    Iterator<WeakReference<AppDelegate>> it = AppDelegate.activeDelegates.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            systemService = null;
                            break;
                        }
                        AppDelegate appDelegate = (AppDelegate)it.next().get();
                        if (appDelegate != null) {
                            Context baseContext = ((AppDelegateImpl)appDelegate).context;
                            if (baseContext != null) {
                                systemService = baseContext.getSystemService("locale");
                                break;
                            }
                        }
                    }
                    if (systemService != null) {
                        currentLocales = new AppLocales(new PlatformLocaleList(LocaleServiceAccess.getLocales(systemService)));
                    } else {
                        currentLocales = AppLocales.EMPTY;
                    }
                } else {
                    currentLocales = AppDelegate.requestedLocales;
                    if (currentLocales == null) {
                        currentLocales = AppLocales.EMPTY;
                    }
                }
                // Stored tags are pushed only when no locales are set yet, so an existing locale
                // choice is not overwritten.
                if (currentLocales.list.isEmpty()) {
                    invokeIfPlatformLocalesService(context);
                }
                context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        AppDelegate.localesUpdated = true;
    }

    /**
     * Reads the locale tags kept in app storage and hands them to the platform locale service;
     * nothing is sent when the service is unavailable.
     */
    private static void invokeIfPlatformLocalesService(Context context) {
        String appLocaleTags = LocaleStore.readStoredLocales(context);
        Object systemService = context.getSystemService("locale");
        if (systemService != null) {
            LocaleServiceAccess.setLocales(systemService, LocaleTags.toLocaleList(appLocaleTags));
        }
    }
}
