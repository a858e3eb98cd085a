// Stand-in for AppCompat's Api24Impl.localeListForLanguageTags: comma-separated language tags to a LocaleList.
package app.compat;

import android.os.LocaleList;

public final class LocaleTags {

    private LocaleTags() {
    }

    public static LocaleList toLocaleList(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
