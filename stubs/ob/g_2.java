// Stand-in for the ads SDK's picker interface under its shrunk name: choose one entry of a list (m).
package ob;

import java.util.List;

public interface g_2 {
  Object m(List source);
}
