// Stand-in for Glide's ModelLoaderFactory under its shrunk name: build(multiFactory).
package x3;

public interface e0_2 {
  u_2 r(b0_2 multiFactory);
}
