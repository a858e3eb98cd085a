// Stand-in for Gson's ObjectConstructor under its shrunk name: construct().
package ya;

public interface n_2 {
  Object o();
}
