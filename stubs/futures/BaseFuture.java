// Stand-in for Firebase's AbstractFuture base: complete(value) sets the result, fail(t) sets the failure.
package futures;

import java.util.concurrent.CompletableFuture;

public class BaseFuture extends CompletableFuture<Object> {
  public boolean fail(Throwable t) {
    return completeExceptionally(t);
  }
}
