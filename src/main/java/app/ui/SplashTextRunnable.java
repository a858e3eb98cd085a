/*
 * Runs on the main looper for the splash screen. Action 0 shows the retry layout; any other action
 * sets the next loading message with a slide-in animation and reposts itself.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

public final class SplashTextRunnable implements Runnable {
   /**
    * 0 selects the retry branch; connectServers and the repost both use 1.
    */
   public final int action;
   public final SplashFragment target;

   public SplashTextRunnable(SplashFragment target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      int val = action;
      SplashFragment target = this.target;
      switch(val) {
      // Shows the retry layout from the UI thread.
      case 0:
         target.showRetry(true);
         return;
      // Shows the next loading message and schedules the following one.
      default:
         String newText = (String) target.messageRotation.next(true);
         // A visibility of 0 is View.VISIBLE. showRetry(true) hides binding.d, so switching to the
         // retry layout ends the repost chain, as does a null message or a null j().
         if (newText != null && target.j() != null && ((TextView)target.binding.d).getVisibility()
            == 0) {
            Animation slideIn = AnimationUtils.loadAnimation(target.P(), android.R.anim.slide_in_left);
            ((TextView)target.binding.b).setAnimation(slideIn);
            ((TextView)target.binding.b).setText(newText);
            // Re-posts itself on the main looper after WaitMillisForChangeLoadingMessage.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashTextRunnable(target, 1), AppConfig.WaitMillisForChangeLoadingMessage);
         }
         return;
      }
   }
}
