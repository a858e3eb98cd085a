// Stand-in for Firebase Analytics connector's AnalyticsConnectorListener under its shrunk name: onMessageTriggered(id, extras).
package l4;

import android.os.Bundle;

public interface a_2 {
  void h(int messageType, Bundle extras);
}
