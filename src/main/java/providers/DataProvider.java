package providers;

/**
 * A source of the server configuration; every provider is also a Loader.
 */
public interface DataProvider {
}
