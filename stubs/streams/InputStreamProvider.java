// Stand-in for an outside library's source of input streams: next() hands out the next stream, or null when none is queued.
package streams;

import java.io.InputStream;

public interface InputStreamProvider {
  InputStream next();
}
