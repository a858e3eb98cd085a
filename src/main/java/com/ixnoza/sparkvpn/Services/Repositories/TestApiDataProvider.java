/*
 * Fetches a ConfigResponse through a request client built from the context, or serves cachedData
 * when no refresh is forced. load wraps the sink in a CallbackAdapter and calls fetchData with
 * AppConfig.ForceTestProviderRefresh. fetchData queues a request that carries a ResponseListener
 * holding this provider and the callback. Kind 0 requests the loopback address and uses a Listener
 * for errors; other kinds take their url from NativeHelper.getDeviceKey and use an ErrorHandler.
 * initProvider sets the analytics field in the constructor, before any fetch can log through it.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import android.content.Context;
import android.util.Log;

import analytics.Analytics;

import com.google.android.gms.internal.measurement.o4_2;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.Helpers.NativeHelper;

import listeners.Listener;

import loaders.Loader;
import loaders.ResultSink;

import m3.m_2;

import providers.DataProvider;
import providers.ResultCallback;

import tasks.ErrorHandler;

import responses.ResponseListener;

import models.ConfigResponse;

import wa.n_2;

public final class TestApiDataProvider implements DataProvider, Loader {
    public final Context context;
    public final m_2 client;
    /**
     * Whenever this is non-null and no refresh is forced, fetchData returns it without queueing a
     * request.
     */
    public ConfigResponse cachedData;
    /**
     * Picks the adapter kind in load (2 for kind 0, 3 otherwise) and the request branch in
     * fetchData.
     */
    public final int kind;
    public Analytics provider;

    /**
     * Both branches do the same setup in the same order; context has to be assigned before
     * initProvider, which reads it.
     */
    public TestApiDataProvider(Context ctx, int i) {
        this.kind = i;
        if (i == 1) {
            this.context = ctx;
            initProvider();
            this.client = o4_2.m(ctx);
            ((n3.d_2) client.g).a();
            new n_2();
            return;
        }
        this.context = ctx;
        initProvider();
        this.client = o4_2.m(ctx);
        ((n3.d_2) client.g).a();
        new n_2();
    }

    @Override
    public final void load(ResultSink callback) {
        switch (kind) {
            case 0: {
                // Both adapter kinds forward a non-null result to onSuccess and a null one to
                // onFailure, so only the request branch differs.
                boolean forceFresh = AppConfig.ForceTestProviderRefresh;
                ResultCallback wrapped = new CallbackAdapter(callback, 2);
                fetchData(wrapped, forceFresh);
                return;
            }
            default: {
                boolean forceFresh = AppConfig.ForceTestProviderRefresh;
                ResultCallback wrapped = new CallbackAdapter(callback, 3);
                fetchData(wrapped, forceFresh);
                return;
            }
        }
    }

    // Serves cached data unless a refresh is forced, otherwise queues a request
    public final void fetchData(ResultCallback callback, boolean forceFresh) {
        int which = kind;
        m_2 queue = client;
        switch (which) {
            case 0: {
                // When forceFresh is false and cachedData is non-null, the callback gets the cache
                // synchronously and no request is made; the inner switch gives the same test for
                // both kinds.
                if (!forceFresh) {
                    boolean hasValidCache = false;
                    switch (which) {
                        case 0:
                            hasValidCache = cachedData != null;
                            break;
                        default:
                            hasValidCache = cachedData != null;
                            break;
                    }
                    if (hasValidCache) {
                        callback.onResult(cachedData);
                        return;
                    }
                }

                try {
                    // Kind 0 targets the loopback address. If building or queueing the request
                    // throws, a log line is written and the callback gets null.
                    n3.i_2 request = new n3.i_2("http://127.0.0.1", new ResponseListener(this, 22, callback), new Listener(8));
                    queue.a(request);
                } catch (Exception e) {
                    Log.e("TestApiDataProvider", "fetchData: " + e.getMessage());
                    callback.onResult(null);
                }
                return;
            }
            default: {
                if (!forceFresh) {
                    boolean hasValidCache = false;
                    switch (which) {
                        case 0:
                            hasValidCache = cachedData != null;
                            break;
                        default:
                            hasValidCache = cachedData != null;
                            break;
                    }
                    if (hasValidCache) {
                        callback.onResult(cachedData);
                        return;
                    }
                }
                try {
                    // Other kinds take the url from NativeHelper.getDeviceKey. On an exception, an
                    // event is logged, the error reported and the callback gets null.
                    String url = NativeHelper.getDeviceKey(context);
                    n3.i_2 request = new n3.i_2(url, new ResponseListener(this, 23, callback), new ErrorHandler(28, this));
                    queue.a(request);
                } catch (Exception e) {
                    // provider was assigned by initProvider during construction, so it is already
                    // set when this catch runs.
                    provider.logEvent("QVBQX1dTX0RBVEFfUFJPVklERVJfREFUQV9FWENFUFRJT04");
                    y8.c_2.a().b(e);
                    callback.onResult(null);
                }
                return;
            }
        }
    }

    /**
     * Both kinds take analytics from the app component looked up from context, so context must be
     * assigned before this call.
     */
    public final void initProvider() {
        int which = kind;
        Context ctx = context;
        switch (which) {
            case 0:
                provider = ((ib.g_2) yc.a_2.q(ctx, ib.g_2.class)).analytics();
                return;
            default:
                provider = ((ib.g_2) yc.a_2.q(ctx, ib.g_2.class)).analytics();
                return;
        }
    }
}
