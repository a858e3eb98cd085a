/*
 * Adapts a ResultSink to the ResultCallback interface: onResult passes a non-null ConfigResponse
 * to onSuccess and turns a null one into onFailure.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import models.ConfigResponse;

import loaders.ResultSink;

import providers.ResultCallback;

public final class CallbackAdapter implements ResultCallback {
    /**
     * Chooses a branch in onResult, but case 0, case 2 and the default all forward the same way,
     * so kinds 0, 2 and 3 used by callers behave alike.
     */
    public final int kind;
    public final ResultSink target;

    public CallbackAdapter(ResultSink sink, int i) {
        this.kind = i;
        this.target = sink;
    }

    @Override
    public final void onResult(ConfigResponse data) {
        int i = kind;
        ResultSink sink = target;
        switch (i) {
            case 0:
                if (data != null) {
                    sink.onSuccess(data);
                    return;
                }
                sink.onFailure();
                return;
            case 2:
                if (data != null) {
                    sink.onSuccess(data);
                    return;
                }
                sink.onFailure();
                return;
            default:
                if (data != null) {
                    sink.onSuccess(data);
                    return;
                }
                sink.onFailure();
                return;
        }
    }
}
