// Stand-in for Glide's ModelLoaderFactory: build(multiFactory).
package loader;

public interface DataLoaderFactory {
  DataLoader createFetcher(LoaderRegistry registry);
}
