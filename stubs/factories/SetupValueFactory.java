// Stand-in for FIAM's SchedulerModule factories (0 compute, 1 io, 2 main RxJava scheduler).
package factories;

import deps.Provider;
import setup.SetupModule;

public final class SetupValueFactory implements Provider {
  public final SetupModule module;
  public final int kind;

  public SetupValueFactory(SetupModule module, int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public Object get() {
    // Always throws; the real factories return RxJava Schedulers.
    throw new UnsupportedOperationException("FIAM schedulers need RxJava");
  }
}
