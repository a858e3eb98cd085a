// Stand-in for Firebase components' Provider: get() returns the provided value.
package inject;

public interface ValueProvider {
  Object get();
}
