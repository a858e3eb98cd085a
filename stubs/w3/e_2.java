// Stand-in for Glide's GlideExecutor under its shrunk name.
package w3;

public class e_2 {
}
