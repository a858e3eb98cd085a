package prefs;

import http2.Http2Handler;
import http2.Server;

/**
 * What NotificationParams offers as the app's request client and as an ad-server country rule.
 */
public interface AppPreferences {
    void initCallback(Http2Handler handler);

    boolean isCountrySupported(Server server);

    void closeAll();
}
