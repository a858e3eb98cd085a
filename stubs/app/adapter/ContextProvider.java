// Stand-in for a Dagger/Hilt context source (provideContext) read by the merged factories; b() and getContext() are the same call.
package app.adapter;

import android.content.Context;

public interface ContextProvider {
  Context b();

  default Context getContext() {
    return b();
  }
}
