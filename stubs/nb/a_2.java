// Stand-in for Glide's FactoryPools.Factory under its shrunk name: create().
package nb;

public interface a_2 {
  Object c();
}
