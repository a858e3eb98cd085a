/*
 * load hands the shared Http2Handler to the NotificationParams instance for this context, then
 * reports success.
 */
package remote;

import android.content.Context;

import app.notification.NotificationParams;
import http2.Http2Handler;
import loaders.Loader;
import loaders.ResultSink;

/**
 * The splash task that asks for a fresh remote configuration. The answer is stored and applied by
 * the app's shared handler when it arrives; the task itself is done as soon as the request is out,
 * so a slow or missing answer never holds up the splash.
 */
public final class RemoteConfig implements Loader {
    public final Context context;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    @Override
    public void load(ResultSink sink) {
        NotificationParams.getInstance(context).initCallback(Http2Handler.instance);
        // Success is reported straight away with a null result, so a sink must not expect data
        // from this task.
        sink.onSuccess(null);
    }
}
