// Stand-in for Gson's JsonWriter under its shrunk name (nullValue is O, value W); hands on to com.google.gson.stream.JsonWriter.
package eb;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class b_2 {
  public final JsonWriter writer;

  public b_2(JsonWriter writer) {
    this.writer = writer;
  }

  public void O() throws IOException {
    writer.nullValue();
  }

  public void W(String value) throws IOException {
    writer.value(value);
  }
}
