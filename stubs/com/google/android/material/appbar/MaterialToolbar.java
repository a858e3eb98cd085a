// Stand-in for Material's MaterialToolbar: the AppCompat Toolbar, inflating the menu named by its app:menu attribute.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context) {
        super(context);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menu = menuAttribute(context, attrs);
        if (menu != 0) {
            inflateMenu(menu);
        }
    }

    /** The app:menu value (the attribute is declared by the app's res/values/attrs.xml), or 0. */
    static int menuAttribute(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (attr == 0 || attrs == null) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }
}
