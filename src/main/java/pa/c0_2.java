/*
 * Resumes the splash screen after the permission prompt by calling connectServers on the target,
 * which must be a SplashFragment.
 */
package pa;

import androidx.activity.result.ActivityResultCallback;

import app.ui.SplashFragment;

/**
 * Kind 25: the splash screen's notification-permission result. Loading goes on whatever the answer,
 * since notifications are optional.
 */
public final class c0_2 implements ActivityResultCallback<Object> {
   public final int kind;
   public final Object target;

   public c0_2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Neither the answer nor kind is read, so a denial leads on just as a grant does.
    */
   @Override
   public final void onActivityResult(Object granted) {
      ((SplashFragment) this.target).connectServers();
   }
}
