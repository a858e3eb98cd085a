// Stand-in for ReLinker's ReLinkerInstance under its shrunk name: b loads a native library with System.loadLibrary, falling back, as ReLinker does, to loading a copy (here of the file found on java.library.path) from the app's "lib" dir.
package q4;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public class c_2 {
    /** log */
    public static void c(String format, Object... args) {
        // ReLinker writes log lines only through a logger set on the instance, none by default;
        // this stub always logs at debug level.
        Log.d("ReLinker", String.format(Locale.US, format, args));
    }

    /** loadLibrary(context, library, version) */
    public void b(Context context, String library, String version) {
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        }
        if (library == null || library.isEmpty()) {
            throw new IllegalArgumentException("Given library is either null or empty");
        }
        try {
            System.loadLibrary(library);
            c("%s (%s) was loaded normally!", library, version);
            return;
        } catch (UnsatisfiedLinkError e) {
            c("Loading the library normally failed: %s", Log.getStackTraceString(e));
        }
        String fileName = System.mapLibraryName(library);
        File source = null;
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File candidate = new File(dir, fileName);
            if (!dir.isEmpty() && candidate.isFile()) {
                source = candidate;
                break;
            }
        }
        if (source == null) {
            throw new UnsatisfiedLinkError("Could not find " + fileName + " on java.library.path");
        }
        File copy = new File(context.getDir("lib", Context.MODE_PRIVATE),
                version == null ? fileName : fileName + "." + version);
        try {
            // ReLinker reuses an existing copy unless told to force a reload; this stub overwrites
            // the copy on every fallback.
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UnsatisfiedLinkError("Could not copy " + source + ": " + e);
        }
        System.load(copy.getAbsolutePath());
        c("%s (%s) was re-linked!", library, version);
    }
}
