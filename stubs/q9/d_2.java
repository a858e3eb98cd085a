// Stand-in for firebase-encoders-json's built JsonDataEncoder settings under its shrunk name (encoder maps, fallback, ignoreNullValues).
package q9;

import java.util.Map;

public final class d_2 {
  public final Map a;
  public final Map b;
  public final Object c;
  public final boolean d;

  public d_2(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    this.a = objectEncoders;
    this.b = valueEncoders;
    this.c = fallbackEncoder;
    this.d = ignoreNullValues;
  }
}
