// Stand-in for Glide's local-Uri fetchers under their merged shrunk name (kind 0: stream fetcher), holding resolver and Uri.
package r3;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2 implements e_2 {
  public final ContentResolver contentResolver;
  public final Uri uri;
  public final int kind;

  public a_2(ContentResolver contentResolver, Uri uri, int kind) {
    this.contentResolver = contentResolver;
    this.uri = uri;
    this.kind = kind;
  }
}
