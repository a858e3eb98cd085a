// Stand-in for FIAM's AbtIntegrationHelper as the merged runnable reads it: the A/B Testing client.
package headless;

import abt.AbTesting;

public class ExperimentActivator {
  public final AbTesting abtIntegration;

  public ExperimentActivator(AbTesting abtIntegration) {
    this.abtIntegration = abtIntegration;
  }
}
