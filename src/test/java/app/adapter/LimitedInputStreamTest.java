/*
 * Checks that a LimitedInputStream stops at its limit even when the underlying file and the
 * caller's buffer are larger.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;

public class LimitedInputStreamTest {
  @Test public void readsStopAtTheLimit() throws Exception {
    File file = File.createTempFile("limited", ".bin");
    file.deleteOnExit();
    Files.write(file.toPath(), new byte[10]);
    try (LimitedInputStream in = new LimitedInputStream(new FileInputStream(file), 4)) {
      // The file holds 10 bytes and the buffer allows 100, but a limit of 4 caps the read at 4.
      assertEquals(4, in.read(new byte[100], 0, 100));
      // Once the limit is used up, a single-byte read reports end of stream even though 6 bytes
      // remain in the file.
      assertEquals(-1, in.read());
    }
  }
}
