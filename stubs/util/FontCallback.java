// Stand-in for androidx ResourcesCompat.FontCallback: told when the requested font has loaded.
package util;

import android.graphics.Typeface;

public abstract class FontCallback {
  public abstract void onFontLoaded(Typeface typeface);
}
