/*
 * One object can serve both as the request setup hook and as an ad country rule.
 */
package prefs;

import http2.Http2Handler;
import http2.DisplayOptions;

/**
 * What NotificationParams offers as the app's request client and as an ad-server country rule.
 */
public interface AppPreferences {
    void initCallback(Http2Handler handler);

    boolean isCountrySupported(DisplayOptions server);

    void closeAll();
}
