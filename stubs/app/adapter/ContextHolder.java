// Stand-in for the object the merged Dagger factories build from a Context: holds that context.
package app.adapter;

import android.content.Context;

public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
