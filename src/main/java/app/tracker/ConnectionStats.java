/*
 * Immutable holder of four ready-formatted strings for one tunnel statistics update. Nothing is
 * parsed or computed here, so callers format the values before constructing it.
 */
package app.tracker;

/**
 * One statistics report of a running tunnel, as text: download and upload (speed or byte count),
 * a label such as the duration, and a ping.
 */
public final class ConnectionStats {
    public final String download;
    public final String upload;
    public final String label;
    public final String ping;

    public ConnectionStats(String download, String upload, String label, String ping) {
        this.download = download;
        this.upload = upload;
        this.label = label;
        this.ping = ping;
    }
}
