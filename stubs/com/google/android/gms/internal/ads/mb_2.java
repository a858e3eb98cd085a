// Stand-in for the ads SDK's app activity tracker under its shrunk name: follows the current activity through the
// lifecycle callbacks and keeps its listeners (t activity, u application context, B registered, C background delay ms).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class mb_2 implements Application.ActivityLifecycleCallbacks {
  public Activity t;
  public Context u;
  public boolean B;
  public Long C;
  public final List<Object> listeners = new ArrayList<>();

  public synchronized void a(nb_2 listener) {
    listeners.add(listener);
  }

  public synchronized void b(sz listener) {
    listeners.remove(listener);
  }

  public synchronized void c(Activity activity) {
    t = activity;
  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override public void onActivityStarted(Activity activity) {
    c(activity);
  }

  @Override public void onActivityResumed(Activity activity) {
    c(activity);
  }

  @Override public void onActivityPaused(Activity activity) {
    c(activity);
  }

  @Override public void onActivityStopped(Activity activity) {
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override public synchronized void onActivityDestroyed(Activity activity) {
    if (t == activity) {
      t = null;
    }
  }
}
