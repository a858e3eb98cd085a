// Stand-in for v2rayNG's MessageUtil: "key"/"content" broadcasts to the service and the UI, and requests to the test service.
package com.v2ray.ang.util;

import android.content.Context;
import android.content.Intent;

import com.v2ray.ang.AppConfig;
import com.v2ray.ang.service.V2RayTestService;

import java.io.Serializable;

public final class MessageUtil {
    public static final MessageUtil INSTANCE = new MessageUtil();

    private MessageUtil() {
    }

    public void sendMsg2Service(Context ctx, int what, Serializable content) {
        sendMsg(ctx, AppConfig.broadcastActionService(ctx), what, content);
    }

    public void sendMsg2UI(Context ctx, int what, Serializable content) {
        sendMsg(ctx, AppConfig.broadcastActionActivity(ctx), what, content);
    }

    /** The test service runs in this process, so the request goes to it directly. */
    public void sendMsg2TestService(Context ctx, int what, Serializable content) {
        // v2rayNG instead starts V2RayTestService with a key/content intent; here onMessage runs
        // at once on the calling thread.
        V2RayTestService.INSTANCE.onMessage(ctx.getApplicationContext(), what, content);
    }

    private void sendMsg(Context ctx, String action, int what, Serializable content) {
        Intent intent = new Intent(action).setPackage(ctx.getPackageName()).putExtra("key", what);
        if (content instanceof String) {
            intent.putExtra("content", (String) content);
        } else {
            intent.putExtra("content", content);
        }
        ctx.sendBroadcast(intent);
    }
}
