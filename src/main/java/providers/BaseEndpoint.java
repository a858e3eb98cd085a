/*
 * Subclasses supply the address and a log tag, and fetchAsync queues one GET on the queue obtained
 * at construction. ResponseListener kind 24 brings the body back to fetch, which builds a
 * ConfigResponse through DataRepository for the callback. ErrorHandler kind 29 brings failures to
 * onError. load lets the same request run as a Loader task.
 */
package providers;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.o4_2;
import com.ixnoza.sparkvpn.Services.Repositories.CallbackAdapter;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import loaders.Loader;
import loaders.ResultSink;
import m3.m_2;
import m3.q_2;
import responses.ResponseListener;
import tasks.ErrorHandler;
import wa.n_2;

/**
 * A provider that GETs its server data from the address getValue names. The answer goes through
 * fetch, which parses it; a failed request is logged and the callback is not called.
 */
public abstract class BaseEndpoint implements DataProvider, Loader {
    public final Context appContext;
    public final n_2 gson = new n_2();
    public final m_2 queue;

    public BaseEndpoint(Context context) {
        this.appContext = context;
        this.queue = o4_2.m(context);
    }

    public abstract String getValue(Context context);

    public abstract String getName();

    public synchronized void fetchAsync(ResultCallback callback, boolean force) {
        // force is not read, so every call queues a new request; the address is asked for again
        // each time.
        queue.a(new n3.i_2(getValue(appContext), new ResponseListener(this, 24, callback), new ErrorHandler(29, this)));
    }

    public void fetch(ResultCallback callback, String data) {
        // Whatever loadConfig returns, null included, goes to the callback.
        callback.onResult(DataRepository.loadConfig(appContext, data));
    }

    public void onError(q_2 error) {
        Log.w(getName(), "request failed", error);
    }

    @Override
    public void load(ResultSink sink) {
        fetchAsync(new CallbackAdapter(sink, 1), false);
    }
}
