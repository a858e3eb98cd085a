// Stand-in for androidx.lifecycle's ProcessLifecycleOwner under its shrunk name: static B instance, y its registry, driven by the activities' starts and stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

/**
 * The process is started when its first activity starts and stopped as soon as its last one stops
 * (resumed/paused likewise); the real one waits 700 ms before pause and stop, this one does not.
 * Each change is counted after the activity's own callbacks (the post-started/resumed/paused/
 * stopped callbacks on API 29+), so other ActivityLifecycleCallbacks see the activity first.
 *
 * <p>It attaches to the Application by itself: on the first y.c(observer), or via init(context),
 * through the current application. When the current Application changes (a new Robolectric test),
 * it re-attaches to the new one and drops the previous one's observers.
 */
public final class g0_2 implements s_2 {
  public static final g0_2 B = new g0_2();

  /** The process lifecycle; c(observer) attaches to the application first if needed. */
  public final LifecycleRegistry y = new LifecycleRegistry(this) {
    @Override
    public void c(e_2 observer) {
      attach(currentApplication());
      super.c(observer);
    }
  };

  private final Callbacks callbacks = new Callbacks();
  private Application application;
  private int startedCount;
  private int resumedCount;

  private g0_2() {
  }

  /** Attaches to the context's Application (what the library's start-up initializer does). */
  public static void init(Context context) {
    Context app = context.getApplicationContext();
    B.attach(app instanceof Application ? (Application) app : currentApplication());
  }

  private synchronized void attach(Application app) {
    if (app == null || app == application) {
      return;
    }
    if (application != null) {
      application.unregisterActivityLifecycleCallbacks(callbacks);
      y.clear();
    }
    application = app;
    startedCount = 0;
    resumedCount = 0;
    app.registerActivityLifecycleCallbacks(callbacks);
    y.moveTo(LifecycleRegistry.State.CREATED);
  }

  private static Application currentApplication() {
    try {
      return (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }

  private synchronized void started() {
    if (++startedCount == 1) {
      y.moveTo(LifecycleRegistry.State.STARTED);
    }
  }

  private synchronized void resumed() {
    if (++resumedCount == 1) {
      y.moveTo(LifecycleRegistry.State.RESUMED);
    }
  }

  private synchronized void paused() {
    if (resumedCount > 0 && --resumedCount == 0) {
      y.moveTo(LifecycleRegistry.State.STARTED);
    }
  }

  private synchronized void stopped() {
    if (startedCount > 0 && --startedCount == 0) {
      y.moveTo(LifecycleRegistry.State.CREATED);
    }
  }

  private final class Callbacks implements Application.ActivityLifecycleCallbacks {
    private final boolean post = Build.VERSION.SDK_INT >= 29;

    @Override public void onActivityCreated(Activity activity, Bundle state) {}

    @Override public void onActivityStarted(Activity activity) {
      if (!post) {
        started();
      }
    }

    @Override public void onActivityPostStarted(Activity activity) {
      if (post) {
        started();
      }
    }

    @Override public void onActivityResumed(Activity activity) {
      if (!post) {
        resumed();
      }
    }

    @Override public void onActivityPostResumed(Activity activity) {
      if (post) {
        resumed();
      }
    }

    @Override public void onActivityPaused(Activity activity) {
      if (!post) {
        paused();
      }
    }

    @Override public void onActivityPostPaused(Activity activity) {
      if (post) {
        paused();
      }
    }

    @Override public void onActivityStopped(Activity activity) {
      if (!post) {
        stopped();
      }
    }

    @Override public void onActivityPostStopped(Activity activity) {
      if (post) {
        stopped();
      }
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

    @Override public void onActivityDestroyed(Activity activity) {}
  }
}
