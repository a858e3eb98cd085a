// Stand-in for the Google Mobile Ads SDK's banner AdView: a BaseAdView (f5.i_2), built in code or from a layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends f5.i_2 {
  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
