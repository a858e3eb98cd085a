// Stand-in for play-services-measurement's network result callback (used for uploads and fetches).
package app.service;

import java.util.List;
import java.util.Map;

public interface UploadListener {
  void onResponse(String appId, int responseCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
