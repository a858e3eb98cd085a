// Stand-in for Glide's ModelLoader under its shrunk name.
package x3;

public interface u_2 {
}
