// Stand-in for FIAM's ExecutorsModule factories: 0 background, 1 blocking, 2 lightweight executor.
package factories;

import checks.NullChecks;
import deps.Provider;

public final class ExecutorModuleFactory implements Provider {
  public final ExecutorModule module;
  public final int kind;

  public ExecutorModuleFactory(ExecutorModule module, int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: return NullChecks.requireProvided(module.background);
      case 1: return NullChecks.requireProvided(module.blocking);
      default: return NullChecks.requireProvided(module.lightweight);
    }
  }
}
