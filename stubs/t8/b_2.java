// Stand-in for a shrunk list-transform interface (role unidentified; the merged class returns the list unchanged): k(list).
package t8;

import java.util.List;

public interface b_2 {
  List k(List list);
}
