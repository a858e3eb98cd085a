/*
 * Hosts the server-choice screen: createFragment hands the base activity a ChooseServerFragment,
 * and b() lazily builds one rc.b_2 per activity and returns that object's b() result.
 */
package com.ixnoza.sparkvpn.Controllers;

import app.base.SingleFragmentActivity;
import app.ui.ChooseServerFragment;

import app.compat.ActivityInjector;

import l1.t_2;

import tc.b_2;

public class ChooseActivity extends SingleFragmentActivity implements b_2 {
    public static final int DEFAULT_STATE = 0;

    public volatile rc.b_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChooseActivity() {
        super();
        k(new ActivityInjector(this, 1));
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // object, and the second check inside the lock stops two threads from creating two
        // managers.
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
        return new ChooseServerFragment();
    }
}
