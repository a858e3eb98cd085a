// Stand-in for play-services-measurement's Runnable that hands an upload result to its listener.
package upload;

import app.service.UploadListener;
import java.io.IOException;
import java.util.Map;

public final class UploadResult implements Runnable {
  public final String appId;
  public final UploadListener listener;
  public final int responseCode;
  public final IOException error;
  public final byte[] body;
  public final Map headers;

  public UploadResult(String appId, UploadListener listener, int responseCode, IOException error, byte[] body, Map headers) {
    this.appId = appId;
    this.listener = listener;
    this.responseCode = responseCode;
    this.error = error;
    this.body = body;
    this.headers = headers;
  }

  @Override
  public void run() {
    listener.onResponse(appId, responseCode, error, body, headers);
  }
}
