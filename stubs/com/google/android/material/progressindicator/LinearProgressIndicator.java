// Stand-in for Material's LinearProgressIndicator: a determinate horizontal ProgressBar (0..100) with settable colours.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** The bar's colour (the first one given). */
    public void setIndicatorColor(int... indicatorColors) {
        // Material cycles through all the colours given when indeterminate, but this stub uses
        // only the first.
        setProgressTintList(ColorStateList.valueOf(indicatorColors[0]));
    }

    public void setTrackColor(int trackColor) {
        setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
    }
}
