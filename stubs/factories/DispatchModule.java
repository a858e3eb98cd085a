// Stand-in for FIAM's ProgrammaticContextualTriggerFlowableModule: holds the programmatic triggers.
package factories;

import core.Dispatcher;

public class DispatchModule {
  public final Dispatcher triggers;

  public DispatchModule(Dispatcher triggers) {
    this.triggers = triggers;
  }
}
