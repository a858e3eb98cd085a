// Stand-in for Hilt's FragmentComponentManager and ApplicationComponentManager, merged under one shrunk name: b() gives
// the component, made once (a fragment's from its activity's component manager, the application's from its supplier);
// c(Context) finds the activity behind context wrappers.
package rc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.function.Supplier;

public final class g_2 implements tc.b_2 {
  private final l1.t_2 fragment;
  private final Supplier<Object> supplier;
  private volatile Object component;

  public g_2(l1.t_2 fragment) {
    this.fragment = fragment;
    this.supplier = null;
  }

  public g_2(Supplier<Object> supplier) {
    this.fragment = null;
    this.supplier = supplier;
  }

  @Override public Object b() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          component = supplier != null ? supplier.get() : ((tc.b_2) fragment.j()).b();
        }
      }
    }
    return component;
  }

  public static Activity c(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    if (!(context instanceof Activity)) {
      throw new IllegalStateException("Expected an activity context, got " + context);
    }
    return (Activity) context;
  }
}
