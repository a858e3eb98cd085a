// Stand-in for AppCompat's CascadingMenuPopup: z posts delayed hover actions, B lists the menus shown (m.h_2).
package m;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class i_2 {

    public final Handler z;
    public final List B = new ArrayList();

    public i_2(Handler hoverHandler) {
        this.z = hoverHandler;
    }
}
