/*
 * Runs a reachability probe off the main thread and reports back on it. load starts a worker
 * thread that calls probe. probe opens a connection per attempt and stops at the first passing
 * code. The code, or -1, is then posted through a main-looper Handler to the sink as onSuccess or
 * onFailure.
 */
package connectivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import loaders.Loader;
import loaders.ResultSink;

/**
 * Checks that the internet can be reached: a GET of AppConfig.TestUrl, tried up to TestAttempts
 * times with TestTimeoutMs to connect and to read. Any HTTP answer below 400 passes. The outcome
 * reaches the sink on the main thread: the response code, or a failure.
 */
public final class ConnectionChecker implements Loader {
    public final Context context;

    public ConnectionChecker(Context context) {
        this.context = context;
    }

    @Override
    public void load(ResultSink sink) {
        // The handler is created before the thread starts, so the sink is always called on the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        // Each load starts its own thread, so overlapping calls probe in parallel.
        new Thread(() -> {
            int code = probe();
            main.post(() -> {
                // probe returns either a passing code or -1, so any positive value means success.
                if (code > 0) {
                    sink.onSuccess(code);
                } else {
                    sink.onFailure();
                }
            });
        }, "ConnectionChecker").start();
    }

    /** The response code of the first attempt that passes, or -1. */
    private static int probe() {
        // Math.max forces at least one attempt: a TestAttempts of 0 still probes once, and 3
        // probes up to three times.
        for (int attempt = 0; attempt < Math.max(AppConfig.TestAttempts, 1); attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(AppConfig.TestUrl).openConnection();
                connection.setConnectTimeout(AppConfig.TestTimeoutMs);
                connection.setReadTimeout(AppConfig.TestTimeoutMs);
                connection.setUseCaches(false);
                // getResponseCode returns error statuses such as 404 without throwing. It returns
                // -1 for a reply that is not valid HTTP.
                int code = connection.getResponseCode();
                // For example, 204 and 301 pass, while 404 or 503 fall through to the next
                // attempt.
                if (code > 0 && code < 400) {
                    return code;
                }
            } catch (IOException e) {
                // The next attempt, if any, starts at once.
            } finally {
                if (connection != null) {
                    // Runs on every path, including the early return, so no attempt leaves a
                    // connection open.
                    connection.disconnect();
                }
            }
        }
        return -1;
    }
}
