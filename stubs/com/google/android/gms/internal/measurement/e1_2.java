// Stand-in for a Play services measurement class under its shrunk name whose static a(Intent) ends the handling of an
// intent. The class is not identified; nothing here is held per intent, so a(Intent) has nothing to release.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public class e1_2 {
  public static void a(Intent intent) {
  }
}
