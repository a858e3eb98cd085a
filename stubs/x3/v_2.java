// Stand-in for Glide's UriLoader.LocalUriFetcherFactory under its shrunk name: builds a fetcher for a Uri.
package x3;

import android.net.Uri;

public interface v_2 {
  r3.e_2 l(Uri uri);
}
