// Stand-in for Glide's LifecycleListener: start, stop and destroy of the owning fragment/activity.
package app.tasks;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroy();
}
