/*
 * When run, only calls the owner's requestVpnPermission; kind is only stored.
 */
package app.ui;

/**
 * Kind 0: after the main screen stopped the VPN to change the server, it connects again.
 */
public final class DelayedTask implements Runnable {
    public final MainFragment owner;
    public final int kind;

    public DelayedTask(MainFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.owner.requestVpnPermission();
    }
}
