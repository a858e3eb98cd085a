// Stand-in for Phenotype's ConfigurationContentLoader: resolver t, content Uri u, projection B (key, value).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class k4_2 {
  public static final String[] B = {"key", "value"};
  public final ContentResolver t;
  public final Uri u;

  public k4_2(ContentResolver t, Uri u) {
    this.t = t;
    this.u = u;
  }
}
