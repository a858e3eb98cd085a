package app.brabevia;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public final class BrabeviaProcess implements Closeable {
    public final File binary, configFile;
    public Process process;

    public BrabeviaProcess(BrabeviaLauncher owner, File binary, File configFile) {
        this.binary = binary;
        this.configFile = configFile;
    }

    /**
     * Does nothing if start never created a process.
     */
    public final void stop() {
        Process process = this.process;
        if (process != null) {
            process.destroy();
        }
    }

    /**
     * Blocks until a stderr line contains "Configuration successful" or stderr reaches end of
     * stream. It returns normally in both cases, so a process that exits early does not raise
     * here. Stderr is then drained on a daemon thread.
     */
    public final void start() throws IOException {
        this.process = new ProcessBuilder(new String[]{this.binary.getAbsolutePath(), this.configFile.getAbsolutePath()}).start();
        BufferedReader stderrRdr = new BufferedReader(new InputStreamReader(this.process.getErrorStream()));
        String line;
        // Wait until brabevia reports that it has loaded its configuration.
        do {
            line = stderrRdr.readLine();
        } while (line != null && !line.contains("Configuration successful"));
        // In foreground mode brabevia keeps logging to stderr, so the rest is drained until the
        // process ends and then closed; a full pipe would block the process on its writes.
        Thread drain = new Thread(() -> {
            try (stderrRdr) {
                while (stderrRdr.readLine() != null) {
                }
            } catch (IOException ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    @Override
    public final void close() {
        stop();
    }
}
