// Stand-in for a shrunk supplier/provider interface (Dagger factory get(), phenotype content loader): a().
package c8;

public interface p_2 {
  Object a();
}
