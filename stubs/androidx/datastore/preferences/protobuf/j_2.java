// Stand-in for a list type of datastore's shaded protobuf-lite under its shrunk name (a List; size() is read).
package androidx.datastore.preferences.protobuf;

import java.util.ArrayList;

public class j_2<E> extends ArrayList<E> {
}
