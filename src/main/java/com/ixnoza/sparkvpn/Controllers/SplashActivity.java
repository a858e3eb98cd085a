/*
 * Launch screen that starts mobile ads initialization in onCreate before the base activity's
 * onCreate runs. In createFragment it subscribes to a push topic taken from the intent extras and,
 * if a link extra is present, opens the link and finishes itself. Ads setup uses lock instance.a
 * to decide whether this call starts initialization, and lock instance.d around the start itself.
 */
package com.ixnoza.sparkvpn.Controllers;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import app.ads.AdsInitListener;
import app.base.SingleFragmentActivity;
import app.common.SharedRandom;
import app.ui.SplashFragment;
import app.vpn.VpnConnectionManager;

import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.jg;
import com.google.android.gms.internal.ads.kf_2;
import com.google.android.gms.internal.ads.xs;
import com.ixnoza.sparkvpn.Services.BackgroundServices.PushNotificationService;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import f5.p_2;

import app.compat.ActivityInjector;

import java.util.ArrayList;

import l1.t_2;

import m5.b1_2;
import m5.g2_2;
import m5.h2;
import m5.i2_2;
import m5.q_2;
import m5.t2_2;

import o5.g0_2;

import tc.b_2;

public class SplashActivity extends SingleFragmentActivity implements b_2 {
    public static final int DEFAULT_STATE = 0;

    public volatile rc.b_2 componentManager;
    public DataRepository dataRepository;
    public VpnConnectionManager vpnConnectionManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public SplashActivity() {
        super();
        k(new ActivityInjector(this, 4));
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new rc.b_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so title removal and the
        // fullscreen flag come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initialize AdMob
        AdsInitListener onInitializationCompleteListener = new AdsInitListener();
        i2_2 instance = i2_2.d();
        boolean startInitialization = false;
        // Under lock a, the first caller that sees both b and c false sets b and starts
        // initialization. Later callers that find b set only queue their listener, and if c is set
        // instead, c() is called and the listener is not queued.
        synchronized (instance.a) {
            if (instance.b) {
                ((ArrayList) instance.e).add(onInitializationCompleteListener);
            } else if (instance.c) {
                instance.c();
            } else {
                instance.b = true;
                ((ArrayList) instance.e).add(onInitializationCompleteListener);
                startInitialization = true;
            }
        }
        // The start work runs outside lock a but inside lock d, so other callers can still queue
        // listeners while it proceeds.
        if (startInitialization) {
            synchronized (instance.d) {
                try {
                    instance.b(this);
                    ((b1_2) instance.f).n1(new h2(instance));
                    ((b1_2) instance.f).o0(new cm());
                    p_2 requestConfiguration = (p_2) instance.h;
                    // If both fields are -1 the configuration call is skipped; any other value in
                    // either field sends it, and a RemoteException from that call is only logged.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            ((b1_2) instance.f).T1(new t2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            g0_2.f("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    g0_2.i("MobileAdsSettingManager initialization failed", e);
                }
                kf_2.a(this);
                // Thread choice: when jg.a and kf_2.w9 are both true, setup runs on executor xs.a;
                // otherwise, when jg.b and w9 are both true, it runs on xs.b; in every other case
                // instance.f runs on the calling thread.
                if (!((Boolean) jg.a.k()).booleanValue() || !((Boolean) q_2.d.c.a(kf_2.w9)).booleanValue()) {
                    if (!((Boolean) jg.b.k()).booleanValue() || !((Boolean) q_2.d.c.a(kf_2.w9)).booleanValue()) {
                        g0_2.d("Initializing on calling thread");
                        instance.f(this);
                    } else {
                        xs.b.execute(new g2_2(instance, this, 1));
                    }
                } else {
                    g0_2.d("Initializing on bg thread");
                    xs.a.execute(new g2_2(instance, this, 0));
                }
            }
        }

        // This runs only after ads setup has been started or queued.
        super.onCreate(savedInstanceState);


    }

    @Override
    public final t_2 createFragment() {
        Bundle extras = getIntent().getExtras();
        boolean intentHandled = false;
        if (extras != null) {
            String remoteDataLink = extras.getString("REMOTE_DATA_LINK");
            // getString returns null when the key is absent, so subscribeToTopic may receive null;
            // it is called whenever any extras exist.
            PushNotificationService.subscribeToTopic(extras.getString("REMOTE_DATA_TOPIC"));
            if (remoteDataLink != null) {
                startActivity(SharedRandom.createLinkIntent(remoteDataLink));
                intentHandled = true;
            }

        }

        // finish() does not end this method, so a SplashFragment is still returned even when the
        // activity is closing after opening the link.
        if (intentHandled) {
            finish();
        }
        return new SplashFragment();
    }
}
