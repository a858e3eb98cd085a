// Stand-in for Firebase's CustomThreadFactory settings: the thread priority and StrictMode policy its threads apply.
package executors;

import android.os.StrictMode;

public class PriorityRunnableFactory {
  public final int priority;
  public final StrictMode.ThreadPolicy threadPolicy;

  public PriorityRunnableFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
    this.priority = priority;
    this.threadPolicy = threadPolicy;
  }
}
