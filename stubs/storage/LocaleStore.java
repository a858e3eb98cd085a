// Stand-in for AppCompat's AppLocalesStorageHelper.readLocales: language tags kept in the app's locales record file.
package storage;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class LocaleStore {

    public static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private LocaleStore() {
    }

    /**
     * Returns the application_locales attribute of the first locales element, or "" when the file
     * is missing or unreadable. A record without locales is deleted.
     */
    public static String readStoredLocales(Context context) {
        String tags = "";
        FileInputStream in;
        try {
            in = context.openFileInput(RECORD_FILE);
        } catch (FileNotFoundException e) {
            return tags;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "application_locales");
                    tags = value == null ? "" : value;
                    break;
                }
            }
        } catch (Exception e) {
            // an unreadable record counts as no stored locales
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
        if (tags.isEmpty()) {
            context.deleteFile(RECORD_FILE);
        }
        return tags;
    }
}
