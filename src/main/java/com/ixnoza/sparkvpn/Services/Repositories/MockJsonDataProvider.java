/*
 * Reads the mockJson asset into a string, parses it with DataRepository.loadConfig, and reports
 * onSuccess with the result or onFailure when parsing yields null.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import android.content.Context;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import java.io.IOException;
import java.io.InputStream;

import models.ConfigResponse;

import loaders.Loader;
import loaders.ResultSink;

import providers.DataProvider;

import wa.n_2;

public final class MockJsonDataProvider implements DataProvider, Loader {
    public final Context context;

    public MockJsonDataProvider(Context ctx) {
        this.context = ctx;
        new n_2();
    }

    // Load mock JSON asset and parse
    @Override
    public final void load(ResultSink callback) {
        String apiUrl = AppConfig.PrivacyPolicyUrl;
        Context ctx = context;
        String json = null;

        try {
            // The buffer is sized by available() and filled by a single read; an IOException is
            // printed and leaves json null, which makes loadConfig return null and so leads to
            // onFailure.
            InputStream stream = ctx.getAssets().open("mockJson");
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        ConfigResponse config = DataRepository.loadConfig(ctx, json);

        if (config != null) {
            callback.onSuccess(config);
        } else {
            callback.onFailure();
        }
    }
}
