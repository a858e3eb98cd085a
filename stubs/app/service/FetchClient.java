// Stand-in for play-services-measurement's network fetch component (NetworkTask mode 0 runs for it).
package app.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class FetchClient extends core.Component {
  public FetchClient(ServiceHost host) {
    super(host);
  }

  /** Reads the whole response body. */
  public static byte[] readBody(HttpURLConnection connection) throws IOException {
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }
}
