/*
 * Hosts the details screen with a DetailsFragment and uses the same lazily built component manager
 * as the other activities, but ignores back presses.
 */
package com.ixnoza.sparkvpn.Controllers;

import app.base.SingleFragmentActivity;
import app.ui.DetailsFragment;

import app.compat.ActivityInjector;

import l1.t_2;

import tc.b_2;

public class DetailActivity extends SingleFragmentActivity implements b_2 {
    public static final int DEFAULT_STATE = 0;

    public volatile rc.b_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;
    public DetailActivity() {
        super();
        // Each activity passes its own index to ActivityInjector: 1 for Choose, 2 for Detail, 3
        // for Main and 4 for Splash.
        k(new ActivityInjector(this, 2));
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
        return new DetailsFragment();
    }

    /**
     * The body is empty and super is not called, so pressing back never closes this screen.
     */
    @Override
    public final void onBackPressed() {

    }
}
