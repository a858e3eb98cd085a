// Stand-in for datatransport's Dagger component under a readable name, built from its Context.
package v4;

import android.content.Context;

public final class ContextHelper {
  public final Context context;

  public ContextHelper(Context context) {
    this.context = context;
  }
}
