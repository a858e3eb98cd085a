/*
 * Runs an Android countdown that ticks every second and acts according to a type code. Types 0 and
 * 1 treat target as a VpnStatisticsService and refresh its tunnel status once at the end. Type 2
 * and any other value treat target as a SplashFragment and advance its progress on each tick. A
 * target that does not match its type makes the cast throw ClassCastException.
 */
package app.vpn;

import android.os.CountDownTimer;

import com.ixnoza.sparkvpn.Services.CoreServices.VpnStatisticsService;

import app.common.SharedRandom;
import app.ui.SplashFragment;

public final class StatsTimer extends CountDownTimer {

    public final Object target;
    public final int type;

    public StatsTimer(Object target, long millisInFuture, int type) {
        super(millisInFuture, 1000);
        this.type = type;
        this.target = target;
    }

        @Override
        public void onFinish() {
            switch (type) {
                case 0:
                case 1: {
                    VpnStatisticsService.refreshTunnelStatus((VpnStatisticsService) target);
                    break;
                }
                case 2:
                default: break;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            switch (type) {
                case 0:
                case 1: { break; }

                case 2:
                default: {
                    SplashFragment splash = (SplashFragment)target;
                    // Stops the countdown once the fragment has no live host or
                    // SharedRandom.isActive rejects it, so progress is not updated on a detached
                    // screen.
                    if (splash.getHostActivity() == null || splash.getHostActivity().isDestroyed() || !SharedRandom.isActive(splash)) {
                        cancel();
                        break;
                    }
                    splash.updateProgress(SplashFragment.PROGRESS_STEP, true);
                    break; }
            }

        }
    }
