// Stand-in for Glide's DataUrlLoader: holds its data-URL decoder.
package loader;

public final class FactoryLoader implements DataLoader {
  public final LoaderFactory decoder;

  public FactoryLoader(LoaderFactory decoder) {
    this.decoder = decoder;
  }
}
