/*
 * Builds SessionMetrics for a ResultSink and keeps the last one on the instance, timestamped with
 * SystemClock.elapsedRealtime(). load checks that cache under the instance lock. On a miss, a
 * background thread runs lookup, puts the NetworkInfo into the ConfigSource reached through
 * yc.a_2.q, adds the carrier name, and stores the result and time under the same lock. Every
 * callback to the sink, whether cached, fresh or a failure, is posted to the main thread.
 */
package users;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import http2.SessionMetrics;
import loaders.Loader;
import loaders.ResultSink;
import models.NetworkInfo;
import sources.ConfigSource;
import wa.n_2;

/**
 * Finds out the user's connection for ad targeting: a geo lookup of AppConfig.GeoLookupUrls (each
 * tried up to GeoRetryCount more times) for ISP and country, and the mobile carrier. A result is
 * reused for IpMaxValidityDuration; the network info also goes to the ConfigSource.
 */
public final class UserRepository implements Loader {
    public final Context context;
    public SessionMetrics metrics;
    public long fetchedAt;

    public UserRepository(Context context) {
        this.context = context;
    }

    @Override
    public void load(ResultSink sink) {
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (this) {
            // A stored result is reused only while its age in milliseconds is below
            // IpMaxValidityDuration. With a limit of 300000, a result fetched 60000 ms ago is
            // reused, and one fetched 300000 ms ago is fetched again.
            if (metrics != null && SystemClock.elapsedRealtime() - fetchedAt < AppConfig.IpMaxValidityDuration) {
                // Copied to a local so the posted lambda delivers the value read under the lock,
                // not whatever the field holds when the post runs.
                SessionMetrics known = metrics;
                main.post(() -> sink.onSuccess(known));
                return;
            }
        }
        // Two loads that both miss the cache each start a thread, and the one that finishes last
        // leaves its result in the cache.
        new Thread(() -> {
            NetworkInfo info = lookup();
            if (info == null) {
                // A failed lookup leaves the cache unchanged, so the next load tries the network
                // again.
                main.post(sink::onFailure);
                return;
            }
            ((ConfigSource) ((ib.g_2) yc.a_2.q(context, ib.g_2.class)).configSourceProvider.get()).networkInfo = info;
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String carrier = telephony == null ? null : telephony.getNetworkOperatorName();
            SessionMetrics result = new SessionMetrics(info.isp, info.countryCode, carrier);
            synchronized (this) {
                metrics = result;
                fetchedAt = SystemClock.elapsedRealtime();
            }
            main.post(() -> sink.onSuccess(result));
        }, "UserRepository").start();
    }

    /**
     * Tries each address in order, each up to GeoRetryCount + 1 times, so two addresses with
     * GeoRetryCount 2 make at most six requests. Returns null when the list is null or every
     * attempt failed.
     */
    private static NetworkInfo lookup() {
        if (AppConfig.GeoLookupUrls == null) {
            return null;
        }
        for (Object url : AppConfig.GeoLookupUrls) {
            for (int attempt = 0; attempt <= AppConfig.GeoRetryCount; attempt++) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(url)).openConnection();
                    connection.setConnectTimeout(AppConfig.TestTimeoutMs);
                    connection.setReadTimeout(AppConfig.TestTimeoutMs);
                    // An HTTP error status makes getInputStream throw, which the catch below turns
                    // into the next attempt.
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        in.transferTo(body);
                        // A body that parses to null counts as a failed attempt, so the same
                        // address is tried again while attempts remain.
                        NetworkInfo info = new n_2().b(NetworkInfo.class, body.toString(StandardCharsets.UTF_8.name()));
                        if (info != null) {
                            return info;
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // The next attempt, or the next address, follows.
                }
            }
        }
        return null;
    }
}
