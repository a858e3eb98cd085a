// Stand-in for v2rayNG's AppConfig: the message codes and broadcast actions between the V2Ray service and the UI.
package com.v2ray.ang;

import android.content.Context;

public final class AppConfig {
    private AppConfig() {
    }

    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_STATE_RUNNING = 11;
    public static final int MSG_STATE_NOT_RUNNING = 12;
    public static final int MSG_STATE_START = 3;
    public static final int MSG_STATE_START_SUCCESS = 31;
    public static final int MSG_STATE_START_FAILURE = 32;
    public static final int MSG_STATE_STOP = 4;
    public static final int MSG_STATE_STOP_SUCCESS = 41;
    public static final int MSG_MEASURE_DELAY = 6;
    public static final int MSG_MEASURE_DELAY_SUCCESS = 61;
    public static final int MSG_MEASURE_CONFIG = 7;
    public static final int MSG_MEASURE_CONFIG_SUCCESS = 71;
    public static final int MSG_MEASURE_CONFIG_CANCEL = 72;
    /** This app's own code: a traffic-speed query, answered with "up - down" text. */
    public static final int MSG_STATISTICS = 100;

    /** "<package>_com.v2ray.ang.action.activity": service to UI. */
    public static String broadcastActionActivity(Context context) {
        return context.getPackageName() + "_com.v2ray.ang.action.activity";
    }

    /** "<package>_com.v2ray.ang.action.service": UI to service. */
    public static String broadcastActionService(Context context) {
        return context.getPackageName() + "_com.v2ray.ang.action.service";
    }
}
