package app.install;

import android.content.Context;

import logging.TagLogger;

public final class PackageNameReader {

    static {
        // Runs once when the class loads; the logger instance is not stored.
        new TagLogger("SplitInstallInfoProvider", 1);
    }

    /**
     * Reads the package name from the context; the result is not kept.
     *
     * @param context any non-null context
     */
    public PackageNameReader(Context context) {
        context.getPackageName();
    }
}
