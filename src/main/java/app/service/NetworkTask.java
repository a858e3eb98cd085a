/*
 * Performs one background network or remote-service call per task, with the mode set by the
 * constructor used: 0 is a plain HTTP fetch for a FetchClient, 1 is an HTTP upload for an
 * UploadClient with an optional gzip-compressed body, and 2 looks up conditional properties
 * through a RemoteServiceClient. Both HTTP modes must run off the scheduler's worker thread and
 * report back by posting a result task (FetchResultTask or UploadResult) to the scheduler,
 * failures included. The lookup mode instead publishes its list into a shared AtomicReference and
 * wakes a thread waiting on that reference's monitor. The generic fields hold different things in
 * each mode.
 */
package app.service;

import android.os.RemoteException;
import android.text.TextUtils;

import app.notification.NotificationParams;
import com.google.android.gms.internal.measurement.o0_2;
import core.Component;
import fetch.FetchResultTask;
import upload.UploadResult;
import util.Checks;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkTask implements Runnable {
    /**
     * Fixed by which constructor built the task; it decides how target, payload, listener and
     * headers are cast in run().
     */
    public final int mode;

    /**
     * A URL in the HTTP modes; in the lookup mode, the AtomicReference that receives the result
     * and also serves as the lock and notify monitor.
     */
    public final Serializable target;

    public final Component owner;
    /**
     * In mode 1, the uncompressed upload body; when it is null, nothing is written. In mode 2, it
     * holds the constructor's appId argument, used as the first string of the lookup and in logs.
     * It is null in mode 0.
     */
    public final Serializable payload;
    /**
     * The NotificationParams in mode 0, the UploadListener that receives the result in mode 1, and
     * the property-name string in mode 2.
     */
    public final Object listener;
    /**
     * Checked non-empty by the HTTP constructors; always null in mode 2, where its emptiness
     * decides which remote call is made.
     */
    public final String appId;
    /**
     * Extra request headers for the upload (may be null); in mode 2, the AppRequest passed to the
     * lookup.
     */
    public final Object headers;

    public NetworkTask(FetchClient owner, String appId, URL url, NotificationParams context) {
        mode = 0;
        this.owner = owner;
        Checks.checkNotEmpty(appId);
        this.target = url;
        this.payload = null;
        this.listener = context;
        this.appId = appId;
        this.headers = null;
    }

    public NetworkTask(UploadClient owner, String appId, URL url, byte[] byteArray, Map map, UploadListener uploadListener) {
        mode = 1;
        this.owner = owner;
        Checks.checkNotEmpty(appId);
        this.target = url;
        this.payload = byteArray;
        this.listener = uploadListener;
        this.appId = appId;
        this.headers = map;
    }

    public NetworkTask(RemoteServiceClient owner, AtomicReference atomicReference, String appId, String propertyName, AppRequest request) {
        mode = 2;
        this.owner = owner;
        this.target = atomicReference;
        this.appId = null;
        this.payload = appId;
        this.listener = propertyName;
        this.headers = request;
    }

    /**
     * Posts the fetch outcome to the FetchClient's scheduler instead of calling back on this
     * network thread; only valid for mode 0 tasks, since owner is cast to FetchClient.
     */
    public final void dispatchResult(int status, IOException error, byte[] body, Map headers) {
        ((FetchClient) owner).scheduler().post(new FetchResultTask(this, status, error, body, headers));
    }

    @Override
    public final void run() {
        // 0: fetch, 1: upload with an optional gzipped body, otherwise: conditional properties lookup
        switch(mode){
            case 0: {
                ServiceHost host = (ServiceHost) ((FetchClient) owner).host;
                Scheduler scheduler = host.scheduler;
                ServiceHost.checkInitialized(scheduler);
                // Blocking I/O follows, so this must not run on the worker thread that later
                // handles the result.
                scheduler.checkNotWorkerThread();

                Map<String, List<String>> map = null;
                HttpURLConnection urlConnection = null;
                // Stays 0 when the failure happens before a status line is read, and the posted
                // result then carries 0.
                int responseCode = 0;
                byte[] body;
                try {
                    URL urlToVisit = (URL) target;
                    o0_2.b();
                    URLConnection openConnection = urlToVisit.openConnection();

                    // A URL with a non-HTTP scheme yields another connection type; the IOException
                    // is handled by the catch below like any network failure.
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }

                    urlConnection = (HttpURLConnection) openConnection;
                    urlConnection.setDefaultUseCaches(false);
                    // The connect timeout is 60 s and the read timeout 61 s; redirects are not
                    // followed, so a 3xx code is reported as is.
                    urlConnection.setConnectTimeout(60000);
                    urlConnection.setReadTimeout(61000);
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setDoInput(true);
                    responseCode = urlConnection.getResponseCode();
                    map = urlConnection.getHeaderFields();
                    body = FetchClient.readBody(urlConnection);
                } catch (IOException ioe) {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    dispatchResult(responseCode, ioe, null, map);
                    return;
                } catch (Throwable t) {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    dispatchResult(responseCode, null, null, map);
                    throw t;
                }
                // On success the connection is closed only after readBody has consumed the
                // response.
                urlConnection.disconnect();
                dispatchResult(responseCode, null, body, map);
                return;
            }
            case 1: {
                OutputStream outputStream;
                Serializable serializable = payload;
                String appId = this.appId;
                Object listener = this.listener;
                Component owner = (UploadClient) this.owner;
                ServiceHost host = (ServiceHost) owner.host;
                Scheduler scheduler = host.scheduler;
                ServiceHost.checkInitialized(scheduler);
                scheduler.checkNotWorkerThread();

                Map<String, List<String>> map = null;
                int responseCode = 0;
                byte[] body;

                outputStream = null;
                HttpURLConnection urlConnection = null;
                try {
                    URL urlToVisit = (URL) this.target;
                    o0_2.b();
                    URLConnection openConnection = urlToVisit.openConnection();

                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }

                    urlConnection = (HttpURLConnection) openConnection;
                    urlConnection.setDefaultUseCaches(false);
                    urlConnection.setConnectTimeout(60000);
                    urlConnection.setReadTimeout(61000);
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setDoInput(true);
                    // Custom headers are added before connecting, because HttpURLConnection
                    // rejects request properties once the connection is open.
                    Object obj = this.headers;
                    if (obj != null) {
                        for (Map.Entry<String, String> entry : ((Map<String, String>) obj).entrySet()) {
                            urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }

                    if (serializable != null) {
                        // The body is compressed first, and the log and fixed-length streaming
                        // mode both use the gzip array's length, so the declared Content-Length
                        // matches exactly the bytes written.
                        byte[] byteArray = ((UploadClient) owner).codec().gzip((byte[]) serializable);
                        ((UploadClient) owner).log().verbose.logValue(byteArray.length, "Uploading data. size");
                        urlConnection.setDoOutput(true);
                        urlConnection.addRequestProperty("Content-Encoding", "gzip");
                        urlConnection.setFixedLengthStreamingMode(byteArray.length);
                        urlConnection.connect();
                        outputStream = urlConnection.getOutputStream();
                        outputStream.write(byteArray);
                        outputStream.close();
                        // already closed, so a later failure does not close it again
                        outputStream = null;
                    }

                    // Without a payload no body is written, and getResponseCode() itself opens the
                    // connection.
                    responseCode = urlConnection.getResponseCode();
                    map = urlConnection.getHeaderFields();
                    body = UploadClient.readBody(urlConnection);
                }
                catch (IOException e) {
                    // Non-null only if the write or close above failed midway. A close error is
                    // logged with the app id masked through Logger.safeId, not thrown, so the
                    // original IOException still reaches the listener.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        }
                        catch (IOException closeError) {
                            Logger logger = owner.log();
                            SafeId safeId = Logger.safeId(appId);
                            logger.error.logPair(safeId, closeError, "Error closing HTTP compressed POST connection output stream. appId");
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    Scheduler resultScheduler = owner.scheduler();
                    UploadResult result = new UploadResult(appId, (UploadListener) listener, responseCode, e, null, map);
                    resultScheduler.post(result);
                    return;
                }
                catch (Throwable t) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        }catch (IOException ioe){
                            Logger logger = owner.log();
                            SafeId safeId = Logger.safeId(appId);
                            logger.error.logPair(safeId, ioe, "Error closing HTTP compressed POST connection output stream. appId");
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    // As in the fetch path, the listener gets a result with neither error nor body
                    // before the throwable propagates.
                    owner.scheduler().post(new UploadResult(appId, (UploadListener) listener, responseCode, null, null, map));
                    throw t;
                }
                urlConnection.disconnect();
                Scheduler resultScheduler = owner.scheduler();
                UploadResult result = new UploadResult(appId, (UploadListener) listener, responseCode, null, body, map);
                resultScheduler.post(result);
                return;
            }
            default:
                // Breaking out of this label leaves the synchronized block, but the finally clause
                // still runs, so notify happens on every exit while the monitor is held.
                lookup:
                synchronized ((AtomicReference) target) {
                    try {
                        RemoteServiceClient client = (RemoteServiceClient) owner;
                        RemoteService service = client.service;
                        // With no connected service, the waiter gets an empty list instead of a
                        // null reference.
                        if (service == null) {
                            client.log().error.logTriple("(legacy) Failed to get conditional properties; not connected to service", Logger.safeId(appId), (String) payload, (String) listener);
                            ((AtomicReference) target).set(Collections.emptyList());
                            break lookup;
                        }
                        // An empty appId selects the lookup keyed by the AppRequest, which must
                        // then be non-null; otherwise the per-app call is used.
                        if (TextUtils.isEmpty(appId)) {
                            Checks.checkNotNull((AppRequest) headers);
                            ((AtomicReference) target).set(service.getConditionalProperties((String) payload, (String) listener, (AppRequest) headers));
                        } else {
                            ((AtomicReference) target).set(service.getConditionalPropertiesForApp(appId, (String) payload, (String) listener));
                        }
                        ((RemoteServiceClient) owner).onCallSucceeded();
                    } catch (RemoteException e) {
                        ((RemoteServiceClient) owner).log().error.logTriple("(legacy) Failed to get conditional properties; remote exception", Logger.safeId(appId), (String) payload, e);
                        ((AtomicReference) target).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) target).notify();
                    }
                }
                return;
        }
    }
}
