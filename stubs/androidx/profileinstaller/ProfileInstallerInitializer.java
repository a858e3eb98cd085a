// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer; only its instance is used here.
package androidx.profileinstaller;

/**
 * Empty here, unlike the library class, which implements Initializer with create() and
 * dependencies().
 */
public class ProfileInstallerInitializer {
}
