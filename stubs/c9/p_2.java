// Stand-in for Crashlytics' CrashlyticsController under its shrunk name: its background worker and the fatal crashes recorded.
package c9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class p_2 {
  public final BackgroundWorker e;
  public final List<m_2> recordedCrashes = Collections.synchronizedList(new ArrayList<>());

  public p_2(BackgroundWorker worker) {
    this.e = worker;
  }
}
