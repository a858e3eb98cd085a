/*
 * Holds the guid a server was stored under; it is null when resolveGuid gave none.
 */
package servers;

/**
 * A server as the V2Ray engine knows it: the guid it was stored under.
 */
public final class ServerEntry {
    public final String guid;

    public ServerEntry(String guid) {
        this.guid = guid;
    }
}
