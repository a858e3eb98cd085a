/*
 * Application entry point. onCreate first obtains the injection component and runs the base
 * onCreate, then loads the native library and initializes MMKV. Next it takes the ServiceLocator
 * and AppOpenManager from the component and registers the manager for activity lifecycle
 * callbacks. It then runs a one-off preference migration through the shared Http2Handler, and
 * finally logs a start event and loads remote config.
 */
package com.ixnoza.sparkvpn;

import android.app.Application;

import ads.appopen.AppOpenManager;

import app.di2.ServiceLocator;

import com.ixnoza.sparkvpn.CrossCutting.RemoteConfigPrefs;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.Helpers.NativeHelper;
import com.tencent.mmkv.MMKV;

import prefs.PreferenceStore;

import h3.c_2;

import http2.Http2Handler;

import rc.g_2;

import tc.b_2;

public class MyApplication extends Application implements b_2 {
    public static final int DEFAULT_STATE = 0;

    public ServiceLocator appComponent;
    public AppOpenManager activityTracker;
    public final g_2 appComponent2 = new g_2(new c_2(29, this));

    /**
     * Returns the tracker's isBackgrounded flag, read while holding the AppOpenManager's monitor.
     * activityTracker is set only in onCreate, and synchronizing on null throws
     * NullPointerException, so this must not be called before onCreate.
     */
    public final boolean isVpnConnected() {
        AppOpenManager appOpenManager = this.activityTracker;
        boolean connected;
        synchronized (appOpenManager) {
            connected = appOpenManager.isBackgrounded;
        }
        return connected;
    }

    @Override
    public final Object b() {
        return this.appComponent2.b();
    }

    public final void initDependencies() {
        ((ib.g_2) b()).getClass();
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        initDependencies();
        // The native library is loaded before NativeHelper.initNativeLibrary. MMKV.initialize must run before
        // any MMKV store is opened.
        q4.c_2 loader = new q4.c_2();
        q4.c_2.c("Beginning load of %s...", "vpn-native-lib");
        loader.b(this, "vpn-native-lib", null);
        p8.g_2.g(this);
        NativeHelper.initNativeLibrary();
        MMKV.initialize(this);
        ib.g_2 component = (ib.g_2) yc.a_2.q(this, ib.g_2.class);
        this.appComponent = (ServiceLocator) component.serviceLocatorProvider.get();
        AppOpenManager appOpenManager = (AppOpenManager) component.appOpenManagerProvider.get();

        this.activityTracker = appOpenManager;
        this.registerActivityLifecycleCallbacks(appOpenManager);
        ServiceLocator serviceLocator = this.appComponent;
        ServerSelectionPrefs preferences = serviceLocator.serverSelectionPrefs;
        RemoteConfigPrefs remoteConfig = serviceLocator.remoteConfigPrefs;
        // Http2Handler.instance is created only while it is null, so the ServerSelectionPrefs, the
        // 3 and the RemoteConfigPrefs passed here take effect only on first creation.
        if (Http2Handler.instance == null) {
            Http2Handler.instance = new Http2Handler(preferences, 3, remoteConfig);
        }
        Http2Handler handler = Http2Handler.instance;
        Object handlerPreferences = handler.delegate;
        try {
            // Migrate stored data when the saved app version is older than 13
            int savedVersion = ((ServerSelectionPrefs) handlerPreferences).getInt("AVC", 1);
            if (13 > savedVersion) {
                if (savedVersion < 26) {
                    PreferenceStore store = (ServerSelectionPrefs) handlerPreferences;
                    String[] keys = {"ABCN"};
                    store.beginBatch();
                    String key = keys[0];
                    store.editor.remove(key);
                    store.commitBatch();
                }
                ((RemoteConfigPrefs) handler.payload).clear();
                ((ServerSelectionPrefs) handlerPreferences).putInt(13, "AVC");
            }
        } catch (Exception exception) {
            // Any exception in the migration is caught and passed on, so startup still reaches the
            // analytics and remote config steps below.
            y8.c_2.a().b(exception);
        }
        serviceLocator.analytics.logEvent("VVNFUl9TVEFSVF9BUFA");
        serviceLocator.remoteConfigPrefs.loadConfig();
    }
}
