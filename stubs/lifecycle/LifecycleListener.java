// Stand-in for Glide's Target as TargetTracker holds it: a load target that also follows the lifecycle.
package lifecycle;

import app.tasks.LifecycleCallbacks;

public interface LifecycleListener extends LifecycleCallbacks {
}
