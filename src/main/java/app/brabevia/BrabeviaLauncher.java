package app.brabevia;

import android.content.Context;

import config.ConfigBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BrabeviaLauncher extends ConfigBuilder {
    /**
     * Static, so it is shared by every launcher in the process. The brabevia/tmp wipe runs at most
     * once, and later launchers leave other launchers' directories alone.
     */
    public static final AtomicBoolean cleanupDone = new AtomicBoolean(false);

    public final String buildConfigText() {
        StringBuilder sb = new StringBuilder();

        // Global options go first, including foreground=yes, so the started process stays the
        // brabevia process whose stderr BrabeviaProcess reads. Section lines follow.
        ConfigBuilder b = new BaseOptions();
        b.addEntry(new ConfigEntry(0, new ToggleValue(), "foreground"));
        for (String s : b.lines) {
                sb.append(s).append('\n');
        }
        for (String s : lines) {
                sb.append(s).append('\n');
        }
        return sb.toString();
    }

    public final Context context;
    public File tempDir;
    /** The brabevia process started last, kept so it can be stopped. */
    public BrabeviaProcess process;

    public BrabeviaLauncher(Context ctx) {
        super(2);
        this.context = ctx;
    }

    /**
     * Null is ignored, and failed deletes are silently skipped. A plain file is deleted directly.
     */
    public static void deleteRecursively(File targetDir) {
        if (targetDir == null)
            return;

        if (targetDir.isDirectory()) {
            File[] entries = targetDir.listFiles();

            if (entries != null) {
                for (File file : entries) {
                    deleteRecursively(file);
                }
            }
        }

        targetDir.delete();
    }

    /**
     * Created lazily as brabevia/tmp/<random UUID> under the app's files dir, and kept for this
     * launcher's lifetime.
     */
    public final File getTempDir() {
        if (tempDir == null) {
            File parentDir = new File(context.getFilesDir(), "brabevia/tmp");

            // Leftovers of earlier runs are removed only once per process.
            synchronized (cleanupDone) {
                if (cleanupDone.getAndSet(true) == false) {
                    deleteRecursively(parentDir);
                }
            }

            tempDir = new File(parentDir, UUID.randomUUID().toString());
            tempDir.mkdirs();
            // deleteOnExit only removes the directory if it is empty at JVM exit.
            tempDir.deleteOnExit();
        }

        return tempDir;
    }

    /**
     * The main config uses the fixed name. Secrets files get random UUID names so several can
     * coexist in the same directory.
     */
    public final File createConfigFile(boolean useFixedName) {
        File file = (useFixedName) ?
                new File(getTempDir(), "brabevia.conf") :
                new File(getTempDir(), UUID.randomUUID().toString());

        file.deleteOnExit();
        return file;
    }

    public final void startBrabevia() throws IOException{
        File brabeviaBinary = new File(context.getApplicationInfo().nativeLibraryDir, "libstunnel.so");
        File configFile = createConfigFile(true);

        FileWriter cfgWriter = null;

        try {
            cfgWriter = new FileWriter(configFile);
            // Write the byte order mark first.
            cfgWriter.write(65279);
            cfgWriter.write(buildConfigText());
            cfgWriter.flush();
        } finally {
            if (cfgWriter != null) {
                try {
                    cfgWriter.close();
                } catch (IOException ignored) {
                }
            }
        }

        BrabeviaProcess brabeviaProcess = process = new BrabeviaProcess(this, brabeviaBinary, configFile);

        try {
            try {
                brabeviaProcess.start();
            } finally {
                // The config and secrets files are deleted as soon as start returns or throws.
                // They only need to exist while brabevia loads them.
                deleteRecursively(getTempDir());
                // A later start on this launcher makes a new directory.
                tempDir = null;
            }
        } catch (IOException ex) {
            // A failed start still destroys whatever process was created.
            brabeviaProcess.stop();
            throw ex;
        }
    }
}
