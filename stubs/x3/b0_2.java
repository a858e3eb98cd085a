// Stand-in for Glide's MultiModelLoaderFactory under its shrunk name (passed to factories; not read here).
package x3;

public class b0_2 {
}
