// Stand-in for Firebase's events Subscriber interface as FIAM's graph passes it around.
package settings;

public interface ConfigStore {
}
