/*
 * Fetches a single data link for DynamicDataProvider, using the link itself as its value. A
 * non-empty response goes to the base endpoint's handling, while an error or an empty response
 * schedules an EndpointTask 500 ms later to move on to the next pending link.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import util.AppUtils;

import android.content.Context;

import m3.q_2;

import providers.BaseEndpoint;
import providers.ResultCallback;

public final class LinkEndpoint extends BaseEndpoint {
    public final ResultCallback callback;
    public final DynamicDataProvider owner;
    public final String url;

    public LinkEndpoint(DynamicDataProvider owner, Context context, String url, ResultCallback callback) {
        super(context);
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final String getValue(Context ctx) {
        return url;
    }

    @Override
    public final String getName() {
        return "DynamicEndpoint";
    }

    @Override
    public final void onError(q_2 err) {
        super.onError(err);
        // The base error handling runs first, then the next link is tried after a 500 ms delay.
        AppUtils.scheduleTask(500, new EndpointTask(this, callback, 0));
    }

    @Override
    public final void fetch(ResultCallback resultCallback, String response) {
        // A null or empty body is treated as a failure and is never parsed.
        if (response != null && !response.isEmpty()) {
            super.fetch(resultCallback, response);
        } else {
            AppUtils.scheduleTask(500, new EndpointTask(this, callback, 1));
        }
    }
}
