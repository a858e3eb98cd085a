/*
 * Endpoint whose value and name depend on kind: kind 0 pairs NativeHelper.getSessionToken with the
 * first of the two provider names, and any other kind pairs getNativeValue with the second; the
 * base endpoint does the fetching.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import android.content.Context;

import com.ixnoza.sparkvpn.Helpers.NativeHelper;

import providers.BaseEndpoint;

public final class NativeEndpoint extends BaseEndpoint {
    public final int kind;

    public NativeEndpoint(Context context, int i) {
        super(context);
        this.kind = i;
    }

    @Override
    public final String getValue(Context ctx) {
        switch (kind) {
            case 0:
                return NativeHelper.getSessionToken(ctx);
            default:
                return NativeHelper.getNativeValue(ctx);
        }
    }

    @Override
    public final String getName() {
        switch (kind) {
            case 0:
                return "DropboxDataProvider";
            default:
                return "GithubDataProvider";
        }
    }
}
