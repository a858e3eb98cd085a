// Stand-in for the ads SDK's overlay (LMD) event listener under its shrunk name: state u/v/t and event dispatch f/g.
package n5;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class k_2 {
  public String u;
  public Object v;
  public boolean t;
  /** Receives each event name with its parameters; null drops events. */
  public BiConsumer<String, Map> sink;

  public void f(String event) {
    g(event, new HashMap());
  }

  public void g(String event, Map params) {
    BiConsumer<String, Map> s = sink;
    if (s != null) {
      s.accept(event, params);
    }
  }
}
