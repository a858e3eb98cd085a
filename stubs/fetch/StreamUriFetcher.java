// Stand-in for Glide's StreamLocalUriFetcher: holds the resolver and Uri it would open.
package fetch;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * No loadData here; Glide's fetcher opens the Uri's stream.
 */
public final class StreamUriFetcher implements UriDataFetcher {
  public final ContentResolver contentResolver;
  public final Uri uri;

  public StreamUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }
}
