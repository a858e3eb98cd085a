// Stand-in for FIAM's Schedulers holder (io, compute and main-thread schedulers).
package core;

public class CombinedResult {
  public final Object io;
  public final Object compute;
  public final Object main;

  public CombinedResult(Object io, Object compute, Object main) {
    this.io = io;
    this.compute = compute;
    this.main = main;
  }
}
