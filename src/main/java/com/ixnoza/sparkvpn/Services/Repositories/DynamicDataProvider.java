/*
 * Provider whose value comes from NativeHelper.getKeyedString. The response it receives in fetch
 * is parsed as a list of data links, and those links are tried one at a time, each through a fresh
 * LinkEndpoint. Failed attempts come back through EndpointTask, which polls the shared
 * pendingLinks queue, until one link succeeds or the queue is empty and the callback gets null.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import android.content.Context;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.Helpers.NativeHelper;

import java.util.LinkedList;

import providers.BaseEndpoint;
import providers.ResultCallback;

public final class DynamicDataProvider extends BaseEndpoint {
    public final Context context;
    /**
     * Saved by fetchAsync so that every LinkEndpoint started later uses the same force flag.
     */
    public boolean forceRefresh;
    /**
     * Links not yet tried; fetch replaces the queue and EndpointTask polls the next link from it
     * after each failure.
     */
    public LinkedList pendingLinks;

    public DynamicDataProvider(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public final synchronized void fetchAsync(ResultCallback callback, boolean force) {
        forceRefresh = force;
        super.fetchAsync(callback, force);
    }

    @Override
    public final String getValue(Context ctx) {
        try {
            return NativeHelper.getKeyedString(ctx, AppConfig.EncryptedBlob);
        } catch (Exception e) {
            // A failed lookup yields an empty value instead of propagating the exception.
            return "";
        }
    }

    @Override
    public final String getName() {
        return "DynamicDataProvider";
    }

    @Override
    public final void fetch(ResultCallback handler, String data) {
        DataLinksResponse response = gson.b(DataLinksResponse.class, data);

        // A missing or empty link list ends the fetch at once with a null result.
        if (response.DataLinks == null || response.DataLinks.isEmpty()) {
            handler.onResult(null);
            return;
        }

        pendingLinks = new LinkedList<>(response.DataLinks);
        String first = (String) pendingLinks.poll();
        startLinkFetch(handler, first);
    }

    // Create new sub-endpoint and delegate request
    public final void startLinkFetch(ResultCallback callback, String url) {
        // With every link tried, the fetch has failed.
        if (url == null) {
            callback.onResult(null);
            return;
        }
        // Each attempt gets its own endpoint, which keeps the callback for its retry.
        BaseEndpoint endpoint = new LinkEndpoint(this, context, url, callback);
        endpoint.fetchAsync(callback, forceRefresh);
    }
}
