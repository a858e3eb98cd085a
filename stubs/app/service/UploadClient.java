// Stand-in for play-services-measurement's upload component (NetworkTask mode 1 runs for it).
package app.service;

import java.io.IOException;
import java.net.HttpURLConnection;

public class UploadClient extends core.Component {
  private final Codec codec = new Codec();

  public UploadClient(ServiceHost host) {
    super(host);
  }

  public Codec codec() {
    return codec;
  }

  public static byte[] readBody(HttpURLConnection connection) throws IOException {
    return FetchClient.readBody(connection);
  }
}
