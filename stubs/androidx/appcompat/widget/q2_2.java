// Stand-in for AppCompat's MenuItemHoverListener (f = onItemHoverEnter, n = onItemHoverExit).
package androidx.appcompat.widget;

import android.view.MenuItem;

import m.o_2;
import m.q_2;

public interface q2_2 {
    void f(o_2 menu, q_2 item);

    void n(o_2 menu, MenuItem item);
}
