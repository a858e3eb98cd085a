/*
 * Hosts the main screen: createFragment copies two boolean intent extras into MainFragment's
 * static fields and then builds the fragment, using the same lazily created component manager as
 * the sibling activities.
 */
package com.ixnoza.sparkvpn.Controllers;

import app.base.SingleFragmentActivity;
import app.ui.MainFragment;

import app.compat.ActivityInjector;

import l1.t_2;

import tc.b_2;

public class MainActivity extends SingleFragmentActivity implements b_2 {
    public static final int DEFAULT_STATE = 0;

    public volatile rc.b_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivity() {
        super();
        k(new ActivityInjector(this, 3));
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
    public final t_2 createFragment() {
        // Missing extras fall back to the defaults, so an intent with neither key gives
        // updateChecked true and launchedFromSplash false.
        boolean updateChecked = getIntent().getBooleanExtra("EXTRA_IIA", true);
        boolean launchedFromSplash = getIntent().getBooleanExtra("EXTRA_CHS", false);
        // These fields are static, so they must be set before the fragment is built, and any later
        // MainFragment sees the most recent values.
        MainFragment.updateChecked = updateChecked;
        MainFragment.launchedFromSplash = launchedFromSplash;
        return new MainFragment();
    }
}
