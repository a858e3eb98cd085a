// Stand-in for Gson's TypeAdapter under its shrunk name (read is b, write is c); hands on to com.google.gson.TypeAdapter.
package wa;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class f0_2 extends TypeAdapter<Object> {
  public abstract Object b(eb.a_2 in) throws MalformedURLException, UnknownHostException;

  public abstract void c(eb.b_2 out, Object value) throws IOException;

  @Override public final Object read(JsonReader in) throws IOException {
    return b(new eb.a_2(in));
  }

  @Override public final void write(JsonWriter out, Object value) throws IOException {
    c(new eb.b_2(out), value);
  }
}
