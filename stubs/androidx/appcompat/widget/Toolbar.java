// Stand-in for AppCompat's Toolbar view: t is its menu view (null until a menu is shown), c0 its MenuHostHelper.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

/**
 * Extends the framework Toolbar here; AppCompat's Toolbar extends ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {

    public ActionMenuView t;
    public final MenuHostHelper c0 = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
