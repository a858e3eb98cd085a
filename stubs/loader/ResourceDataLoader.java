// Stand-in for Glide's ResourceLoader: resources plus the Uri loader it delegates to.
package loader;

import android.content.res.Resources;

public final class ResourceDataLoader implements DataLoader {
  public final Resources resources;
  public final DataLoader uriLoader;

  public ResourceDataLoader(Resources resources, DataLoader uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }
}
