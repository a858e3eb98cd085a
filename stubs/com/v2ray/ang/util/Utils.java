// Stand-in for v2rayNG's Utils: stopping the V2Ray service.
package com.v2ray.ang.util;

import android.content.Context;

import com.v2ray.ang.AppConfig;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    /** Asks the running service to stop; it answers MSG_STATE_STOP_SUCCESS. Nothing answers when none runs. */
    public void stopVService(Context context) {
        MessageUtil.INSTANCE.sendMsg2Service(context, AppConfig.MSG_STATE_STOP, "");
    }
}
