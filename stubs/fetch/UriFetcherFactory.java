// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: builds a fetcher for a Uri.
package fetch;

import android.net.Uri;

public interface UriFetcherFactory {
  UriDataFetcher createUriSource(Uri uri);
}
