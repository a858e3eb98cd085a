package app.model;

/**
 * A server the app can connect to.
 */
public interface ServerInfo {
}
