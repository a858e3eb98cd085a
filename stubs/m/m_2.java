// Stand-in for AppCompat's MenuBuilder.Callback (e = onMenuItemSelected, i = onMenuModeChange).
package m;

import android.view.MenuItem;

public interface m_2 {
    boolean e(o_2 menu, MenuItem item);

    void i(o_2 menu);
}
