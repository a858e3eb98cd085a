// Stand-in for Gson's JsonSyntaxException under its shrunk name; a Gson JsonParseException, as that one is.
package wa;

import com.google.gson.JsonParseException;

public final class r_2 extends JsonParseException {
  public r_2(String message, Throwable cause) {
    super(message, cause);
  }

  public r_2(String message) {
    super(message);
  }
}
