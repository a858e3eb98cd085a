// Stand-in for AppCompat's ActionMode.Callback as WindowDecorActionBar uses it (deferred onDestroyActionMode).
package actionmode;

import android.view.ActionMode;

public interface ModeCallback {
    void destroyMode(ActionMode mode);
}
