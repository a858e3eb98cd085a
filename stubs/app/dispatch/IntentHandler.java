// Stand-in for the intent-handler interface of an unidentified library that one receiver role forwards to.
package app.dispatch;

import android.content.Intent;

public interface IntentHandler {
  void handle(Intent intent);
}
