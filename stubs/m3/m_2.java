// Stand-in for Volley's RequestQueue under its shrunk name: a(request) runs a GET over HttpURLConnection on a worker thread and delivers the answer or the error on the main looper; g is the cache.
package m3;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Volley's RequestQueue, which handles nothing until start() is called, a(request) hands
 * each request to the four worker threads at once, and the cache g is never read or written, so
 * every request goes to the network.
 */
public class m_2 {
    /** Picks the requests cancelAll cancels (RequestQueue.RequestFilter). */
    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "Volley-NetworkDispatcher");
        thread.setDaemon(true);
        return thread;
    });

    /** The cache (DiskBasedCache). */
    public final n3.d_2 g;
    private final Set<Request<?>> live = new HashSet<>();
    /** Requests added and not finished yet (read-only view type); guarded by the set's own monitor. */
    public final Set<? extends Request<?>> requests = live;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public m_2(n3.d_2 cache) {
        this.g = cache;
    }

    /** add: queues the request; returns it. */
    public <T> Request<T> a(Request<T> request) {
        synchronized (requests) {
            live.add(request);
        }
        WORKERS.execute(() -> perform(request));
        return request;
    }

    /** Cancels every queued request the filter accepts; a cancelled request delivers nothing. */
    public void cancelAll(RequestFilter filter) {
        synchronized (requests) {
            for (Request<?> request : requests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    private <T> void perform(Request<T> request) {
        if (request.isCanceled()) {
            finish(request);
            return;
        }
        T result = null;
        q_2 error = null;
        try {
            String[] contentType = new String[1];
            byte[] body = fetch(request, contentType);
            result = request.parse(body, contentType[0]);
        } catch (q_2 e) {
            error = e;
        } catch (RuntimeException e) {
            error = new q_2(e);
        }
        T delivered = result;
        q_2 failed = error;
        mainHandler.post(() -> {
            try {
                if (!request.isCanceled()) {
                    if (failed != null) {
                        request.deliverError(failed);
                    } else {
                        request.deliver(delivered);
                    }
                }
            } finally {
                finish(request);
            }
        });
    }

    private void finish(Request<?> request) {
        synchronized (requests) {
            live.remove(request);
        }
    }

    /** GET with the request's retry policy; returns the body of a 2xx answer. */
    private static byte[] fetch(Request<?> request, String[] contentType) throws q_2 {
        DefaultRetryPolicy policy = request.retryPolicy != null ? request.retryPolicy : new DefaultRetryPolicy();
        int timeout = policy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            boolean mayRetry = attempt < policy.maxRetries && !request.isCanceled();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code == -1) {
                    throw new IOException("Could not retrieve response code from HttpUrlConnection.");
                }
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] body = in == null ? new byte[0] : readAll(in);
                if (code >= 200 && code <= 299) {
                    contentType[0] = connection.getContentType();
                    return body;
                }
                q_2 error = new q_2("HTTP " + code + " for " + request.url, code, null);
                if (!(code >= 500 && request.shouldRetryServerErrors && mayRetry)) {
                    throw error;
                }
            } catch (SocketTimeoutException e) {
                if (!mayRetry) {
                    throw new q_2("Timeout after " + (attempt + 1) + " attempt(s) for " + request.url, -1, e);
                }
            } catch (MalformedURLException e) {
                throw new q_2("Bad URL " + request.url, -1, e);
            } catch (IOException e) {
                if (!(request.shouldRetryConnectionErrors && mayRetry)) {
                    throw new q_2("No connection for " + request.url + ": " + e, -1, e);
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            timeout += (int) (timeout * policy.backoffMultiplier);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
