// Stand-in for Crashlytics' SettingsProvider under its shrunk name.
package m2;

public interface k_2 {
}
