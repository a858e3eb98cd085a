// Stand-in for Firebase's DelegatingScheduledFuture, the future a DelegatingScheduledExecutorService returns;
// state is a static the merged class reads.
package executors;

import futures.BaseFuture;

public class TaskFuture extends BaseFuture {
  public static int state;
}
