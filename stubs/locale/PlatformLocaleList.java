// Stand-in for androidx LocaleListPlatformWrapper: a LocaleListCompat backing that wraps android.os.LocaleList.
package locale;

import android.os.LocaleList;

public final class PlatformLocaleList {

    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }

    public boolean isEmpty() {
        return localeList.isEmpty();
    }
}
