// Stand-in for the load request type of an unidentified ads library that one ad callback role completes.
package loader;

public final class LoadRequest {
}
