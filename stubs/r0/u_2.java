// Stand-in for androidx's AccessibilityViewCommand under its shrunk name: perform(view).
package r0;

import android.view.View;

public interface u_2 {
  boolean g(View view);
}
