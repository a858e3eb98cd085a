// Stand-in for the Google native-templates TemplateView: a FrameLayout holding the styles and the native ad it is given.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Keeps what it is given; it draws no template (the gnt_* layouts are not here). */
public class TemplateView extends FrameLayout {
  public r4.a_2 styles;
  public t5.c_2 nativeAd;

  public TemplateView(Context context) {
    super(context);
  }

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setStyles(r4.a_2 styles) {
    this.styles = styles;
  }

  public void setNativeAd(t5.c_2 nativeAd) {
    this.nativeAd = nativeAd;
  }
}
