/*
 * Runs the one-time injection of four activities when their context becomes available, picking the
 * activity class by kind and casting activity to it. Each target's injected flag is set before the
 * work, so a repeated call does nothing. For kinds 1 to 3 only b() is called. SplashActivity
 * instead gets its repository and VPN manager fields from the component's providers.
 */
package app.compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.vpn.VpnConnectionManager;
import com.ixnoza.sparkvpn.Controllers.ChooseActivity;
import com.ixnoza.sparkvpn.Controllers.DetailActivity;
import com.ixnoza.sparkvpn.Controllers.MainActivity;
import com.ixnoza.sparkvpn.Controllers.SplashActivity;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

/**
 * Injects an activity once its context is there: kind 1 ChooseActivity, 2 DetailActivity, 3
 * MainActivity, 4 SplashActivity (the only one with fields, the data repository and the VPN
 * manager).
 */
public final class ActivityInjector implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ActivityInjector(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // kind must match the class of activity, or the cast throws ClassCastException. Any kind
        // other than 1, 2 or 3 is treated as SplashActivity.
        switch (kind) {
            case 1: {
                ChooseActivity target = (ChooseActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    target.b();
                }
                return;
            }
            case 2: {
                DetailActivity target = (DetailActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    target.b();
                }
                return;
            }
            case 3: {
                MainActivity target = (MainActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    target.b();
                }
                return;
            }
            default: {
                SplashActivity target = (SplashActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    // Each field gets whatever its provider's get() returns at this moment.
                    ib.g_2 component = ((ib.d_2) target.b()).a;
                    target.dataRepository = (DataRepository) component.dataRepositoryProvider.get();
                    target.vpnConnectionManager = (VpnConnectionManager) component.vpnConnectionManagerProvider.get();
                }
            }
        }
    }
}
