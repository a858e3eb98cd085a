// Stand-in for AppCompat's Api33Impl: application locales read from and written to the platform LocaleManager.
package app.compat;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleServiceAccess {

    private LocaleServiceAccess() {
    }

    public static LocaleList getLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
