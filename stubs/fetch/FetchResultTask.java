// Stand-in for play-services-measurement's Runnable that hands a fetch result to the fetch task's listener.
package fetch;

import app.service.UploadListener;
import java.io.IOException;
import java.util.Map;

public final class FetchResultTask implements Runnable {
  public final Object task;
  public final int responseCode;
  public final IOException error;
  public final byte[] body;
  public final Map headers;

  /** task is app.service.NetworkTask (named loosely so that this stand-in does not depend on it). */
  public FetchResultTask(Object task, int responseCode, IOException error, byte[] body, Map headers) {
    this.task = task;
    this.responseCode = responseCode;
    this.error = error;
    this.body = body;
    this.headers = headers;
  }

  @Override
  public void run() {
    try {
      Class<?> type = task.getClass();
      // Reads public listener and appId fields reflectively and throws IllegalStateException if
      // they are absent; the real task holds them directly.
      UploadListener listener = (UploadListener) type.getField("listener").get(task);
      String appId = (String) type.getField("appId").get(task);
      listener.onResponse(appId, responseCode, error, body, headers);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("not a fetch task: " + task, e);
    }
  }
}
