/*
 * Updates the splash progress views from a posted value.
 */
package h0;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.SplashFragment;

/**
 * Kind 2: shows a splash progress value on the bar and as a percentage in the text below it.
 */
public final class m_2 implements Runnable {
   public final Object target;
   public final int value;
   public final int kind;

   public m_2(Object target, int value, int kind) {
      this.target = target;
      this.value = value;
      this.kind = kind;
   }

   @Override
   public final void run() {
      // target must be a SplashFragment with a live binding, and kind is not checked. A value of
      // 40 sets the bar to 40 and the text to "40%".
      SplashFragment fragment = (SplashFragment) this.target;
      ((LinearProgressIndicator) fragment.binding.c).setProgress(this.value);
      ((TextView) fragment.binding.d).setText(this.value + "%");
   }
}
