// Stand-in for androidx WindowInsetsCompat: wraps the platform WindowInsets (null for none).
package insets;

import android.view.WindowInsets;

public class WindowInsetsState {

    public final WindowInsets insets;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
