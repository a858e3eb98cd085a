// Stand-in for Gson's JsonReader under its shrunk name (peek is c0, nextNull Y, nextString a0, getPath F);
// hands on to com.google.gson.stream.JsonReader and throws its IOExceptions unchecked, as the shrunk callers expect.
package eb;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import wa.r_2;

public final class a_2 {
  public final JsonReader reader;

  public a_2(JsonReader reader) {
    this.reader = reader;
  }

  /** The token as its JsonToken ordinal plus one, so 9 is NULL. */
  public int c0() {
    try {
      return reader.peek().ordinal() + 1;
    } catch (IOException e) {
      throw new r_2(e.getMessage(), e);
    }
  }

  public void Y() {
    try {
      reader.nextNull();
    } catch (IOException e) {
      throw new r_2(e.getMessage(), e);
    }
  }

  public String a0() {
    try {
      return reader.nextString();
    } catch (IOException e) {
      throw new r_2(e.getMessage(), e);
    }
  }

  /** The path of the value just read when previous is true, else of the next one. */
  public String F(boolean previous) {
    return previous ? reader.getPreviousPath() : reader.getPath();
  }
}
