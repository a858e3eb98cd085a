// Stand-in for Glide's DataFetcher under its shrunk name.
package r3;

public interface e_2 {
}
