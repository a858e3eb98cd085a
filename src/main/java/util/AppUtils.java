/*
 * Main-thread scheduling, OpenVPN start-up, and a factory that pairs a picker with a flat or
 * grouped selector according to the SelectPolicy.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.selection.SelectPolicy;
import c9.a0_2;
import openvpn.VpnRuntime;
import picking.Picker;
import profile.VpnProfile;
import rotation.Selector;
import selection.GroupedSelector;
import selection.SimpleSelector;
import z7.r1_2;

/**
 * Small helpers shared by the app's parts.
 */
public final class AppUtils {

    /** Runs the task on the main thread after the delay. */
    public static void scheduleTask(long delayMs, Runnable task) {
        // A new main-looper Handler is made on each call and nothing is returned, so a task
        // scheduled here cannot be removed later through this helper.
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /** Starts the OpenVPN runtime with the saved profile. */
    public static void startOpenVpn(Context context, VpnProfile profile) {
        VpnRuntime.start(context, profile);
    }

    /**
     * A Selector over the servers for the policy: random or in order, over all of them or group by
     * group, changing group after the given number of picks.
     */
    public static Selector createSelector(List servers, SelectPolicy policy, int changeGroupAfter) {
        // Random policies get a0_2(23). Every other policy, null included, gets r1_2, whose pick
        // always returns index 0.
        Picker picker = policy == SelectPolicy.RANDOM || policy == SelectPolicy.RANDOM_GROUPED ? new a0_2(23) : new r1_2(25);
        // changeGroupAfter reaches only the grouped selector; the flat one ignores it.
        if (policy == SelectPolicy.FIRST_SELECT_GROUPED || policy == SelectPolicy.RANDOM_GROUPED) {
            return new GroupedSelector(servers, picker, changeGroupAfter);
        }
        return new SimpleSelector(servers, picker);
    }
}
