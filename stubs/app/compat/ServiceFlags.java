// Stand-in for AppCompat's Api24Impl.getDisabledComponentFlag (PackageManager.MATCH_DISABLED_COMPONENTS).
package app.compat;

public final class ServiceFlags {

    private ServiceFlags() {
    }

    public static int base() {
        return 0x200;
    }
}
