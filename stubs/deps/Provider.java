// Stand-in for javax.inject.Provider as Firebase In-App Messaging's Dagger graph uses it (get() supplies one binding).
package deps;

public interface Provider {
  Object get();
}
