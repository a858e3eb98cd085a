// Stand-in for androidx LocaleListCompat: holds the locale list implementation; EMPTY has no locales.
package locale;

import android.os.LocaleList;

public final class AppLocales {

    public static final AppLocales EMPTY = new AppLocales(new PlatformLocaleList(new LocaleList()));

    public final PlatformLocaleList list;

    public AppLocales(PlatformLocaleList list) {
        this.list = list;
    }
}
