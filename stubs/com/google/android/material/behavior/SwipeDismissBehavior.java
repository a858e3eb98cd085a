// Stand-in for Material's SwipeDismissBehavior: u dismiss listener, x swipe direction (0 start-to-end, 1 end-to-start, 2 any), w canSwipeDismissView.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {

    public fc.c_2 u;
    public int x = 2;

    /** Any view may be swiped away unless a subclass says otherwise. */
    public boolean w(View view) {
        return true;
    }
}
