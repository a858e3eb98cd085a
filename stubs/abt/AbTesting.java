// Stand-in for FirebaseABTesting as FIAM uses it: activate reports an experiment as active, and throws AbtException
// when the Analytics connector is missing.
package abt;

import java.util.ArrayList;
import java.util.List;

public class AbTesting {
  public final Object analyticsConnector;
  public final List<ExperimentInfo> active = new ArrayList<>();

  public AbTesting(Object analyticsConnector) {
    this.analyticsConnector = analyticsConnector;
  }

  public synchronized void activate(ExperimentInfo experiment) throws AbtException {
    if (analyticsConnector == null) {
      throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
    active.add(experiment);
  }
}
