// Stand-in for Glide's MultiModelLoaderFactory: build(modelClass, dataClass).
package loader;

public interface LoaderRegistry {
  DataLoader build(Class<?> modelClass, Class<?> dataClass);
}
