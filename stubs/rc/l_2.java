// Stand-in for Hilt's FragmentContextWrapper under its shrunk name: the fragment's context, whose layout inflater
// inflates in this context.
package rc;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public final class l_2 extends ContextWrapper {
  public final l1.t_2 fragment;
  private LayoutInflater inflater;

  public l_2(Context base, l1.t_2 fragment) {
    super(base);
    this.fragment = fragment;
  }

  public l_2(LayoutInflater baseInflater, l1.t_2 fragment) {
    super(baseInflater.getContext());
    this.fragment = fragment;
    this.inflater = baseInflater.cloneInContext(this);
  }

  @Override public Object getSystemService(String name) {
    if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
      if (inflater == null) {
        inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
      }
      return inflater;
    }
    return super.getBaseContext().getSystemService(name);
  }
}
