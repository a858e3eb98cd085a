// Stand-in for FIAM's ProtoStorageClientModule factories: the proto store file (0 campaigns, 1 impressions, 2 rate limits).
package factories;

import android.app.Application;
import deps.Provider;
import java.io.File;
import setup.SetupModule;

public final class SetupFactory implements Provider {
  public final SetupModule module;
  public final Provider application;
  public final int kind;

  public SetupFactory(SetupModule module, Provider application, int kind) {
    this.module = module;
    this.application = application;
    this.kind = kind;
  }

  /** Returns the app-private file that FIAM's ProtoStorageClient for this store reads and writes. */
  @Override
  public Object get() {
    String name;
    switch (kind) {
      case 0: name = "fiam_eligible_campaigns_cache_file"; break;
      case 1: name = "fiam_impressions_store_file"; break;
      default: name = "rate_limit_store_file"; break;
    }
    // Returns only the File; the real factory returns a ProtoStorageClient for this file name.
    return new File(((Application) application.get()).getFilesDir(), name);
  }
}
