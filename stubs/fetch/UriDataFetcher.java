// Stand-in for Glide's DataFetcher, as built for a local Uri.
package fetch;

/**
 * Declares none of Glide's DataFetcher methods.
 */
public interface UriDataFetcher {
}
