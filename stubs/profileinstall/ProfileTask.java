// Stand-in for ProfileInstallerInitializer's delayed profile write. Writing the ART profile needs the
// device's profile directory, so run() only records that the write was asked for.
package profileinstall;

import android.content.Context;

public final class ProfileTask implements Runnable {
  public final Context context;
  public final int kind;
  public volatile boolean ran;

  public ProfileTask(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }

  @Override public void run() {
    ran = true;
  }
}
