// Stand-in for Glide's EngineJob under its shrunk name: holds its four executors, listeners and pool.
package t3;

public final class u_2 {
  public final w3.e_2 diskCacheExecutor;
  public final w3.e_2 sourceExecutor;
  public final w3.e_2 sourceUnlimitedExecutor;
  public final w3.e_2 animationExecutor;
  public final v_2 engineJobListener;
  public final x_2 resourceListener;
  /** Pools.Pool (p0.d_2), kept untyped here. */
  public final Object pool;

  public u_2(w3.e_2 diskCacheExecutor, w3.e_2 sourceExecutor, w3.e_2 sourceUnlimitedExecutor, w3.e_2 animationExecutor,
      v_2 engineJobListener, x_2 resourceListener, Object pool) {
    this.diskCacheExecutor = diskCacheExecutor;
    this.sourceExecutor = sourceExecutor;
    this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
    this.animationExecutor = animationExecutor;
    this.engineJobListener = engineJobListener;
    this.resourceListener = resourceListener;
    this.pool = pool;
  }
}
