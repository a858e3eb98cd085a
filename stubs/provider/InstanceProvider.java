// Stand-in for a javax.inject-style Provider: get().
package provider;

public interface InstanceProvider {
  Object get();
}
