// Stand-in for Gson under its shrunk name (getAdapter is d); hands on to com.google.gson.Gson.
package wa;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class n_2 {
  public final Gson gson;

  public n_2(Gson gson) {
    this.gson = gson;
  }

  public f0_2 d(db.a_2 typeToken) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(typeToken.type));
    if (adapter instanceof f0_2) {
      return (f0_2) adapter;
    }
    @SuppressWarnings("unchecked") TypeAdapter<Object> plain = (TypeAdapter<Object>) adapter;
    return new f0_2() {
      @Override public Object b(eb.a_2 in) {
        try {
          return plain.read(in.reader);
        } catch (IOException e) {
          throw new r_2(e.getMessage(), e);
        }
      }

      @Override public void c(eb.b_2 out, Object value) throws IOException {
        plain.write(out.writer, value);
      }
    };
  }
}
