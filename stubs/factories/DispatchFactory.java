// Stand-in for FIAM's ProgrammaticContextualTriggerFlowableModule factories: 0 trigger flowable, 1 the triggers.
package factories;

import checks.NullChecks;
import deps.Provider;

public final class DispatchFactory implements Provider {
  public final DispatchModule module;
  public final int kind;

  public DispatchFactory(DispatchModule module, int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public Object get() {
    if (kind == 1) {
      return NullChecks.requireProvided(module.triggers);
    }
    // Kind 0 throws; the real module returns a trigger Flowable.
    throw new UnsupportedOperationException("FIAM trigger flowable needs RxJava");
  }
}
