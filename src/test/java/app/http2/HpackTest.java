/*
 * Tests HPACK integer and Huffman decoding, dynamic-table eviction, and the joining of
 * CONTINUATION frames. The headers helper presets a FrameReader as if a frame header had just been
 * read. Its payload length bounds what the decoder may take before it needs the next frame header
 * from the same source.
 */
package app.http2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.UncheckedIOException;
import okio.Buffer;
import okio.ByteString;
import okio.Okio;
import org.junit.Test;

public class HpackTest {
  private static Buffer bytes(int... values) {
    Buffer buffer = new Buffer();
    for (int value : values) {
      buffer.writeByte(value);
    }
    return buffer;
  }

  /** A HEADERS payload of the given length followed in the source by the rest of the bytes. */
  private static FrameReader headers(int flags, int payloadLength, int... source) {
    FrameReader reader = new FrameReader(bytes(source));
    reader.flags = (byte) flags;
    reader.streamId = 3;
    // bytesLeft and length both start at the payload length, so the reader crosses into the next
    // frame only after that many bytes.
    reader.bytesLeft = reader.length = payloadLength;
    return reader;
  }

  private static ByteString text(String s) {
    return ByteString.encodeUtf8(s);
  }

  @Test public void integersCrossThePrefixBoundary() throws IOException {
    Buffer out = new Buffer();
    HpackEncoder encoder = new HpackEncoder(out);
    // 1337 does not fit the 5-bit prefix. The first byte is 0x20 | 31 = 0x3f, and the remainder
    // 1306 is split into 26 | 0x80 = 0x9a and then 10 = 0x0a.
    encoder.writeInt(1337, 31, 0x20);
    // 10 fits below 31, so it is a single byte, 0x20 | 10 = 0x2a.
    encoder.writeInt(10, 31, 0x20);
    byte[] written = out.readByteArray();
    assertArrayEquals(new byte[] {0x3f, (byte) 0x9a, 0x0a, 0x2a}, written);

    // Only the two continuation bytes are in the payload; the first byte is passed to readInt
    // directly.
    HpackDecoder decoder = new HpackDecoder(headers(4, 2, 0x9a, 0x0a));
    assertEquals(1337, decoder.readInt(written[0] & 0xff, 31));
    // Masking 0x2a with 31 gives 10 with no further bytes to read.
    assertEquals(10, decoder.readInt(written[3] & 0xff, 31));
  }

  @Test public void huffmanCodedString() throws IOException {
    int[] field = {0x8c, 0xf1, 0xe3, 0xc2, 0xe5, 0xf2, 0x3a, 0x6b, 0xa0, 0xab, 0x90, 0xf4, 0xff};
    HpackDecoder decoder = new HpackDecoder(headers(4, field.length, field));
    assertEquals(text("www.example.com"), decoder.readHeaderField());
  }

  @Test public void dynamicTableEvictsOldestEntry() throws IOException {
    HpackDecoder decoder = new HpackDecoder(headers(4, 0));
    // Each entry counts its name and value lengths plus 32, so three one-letter entries need 102,
    // which exceeds 100, and the oldest is evicted.
    decoder.settingsTableSize = 100;
    decoder.insertEntry(new Header(text("a"), text("1")));
    decoder.insertEntry(new Header(text("b"), text("2")));
    decoder.insertEntry(new Header(text("c"), text("3")));
    assertEquals(2, decoder.dynamicCount);
    // Indexes 0 to 60 are the static table; dynamic entries start at 61 with the newest.
    assertEquals(text(":authority"), decoder.getHeader(0));
    assertEquals(text("c"), decoder.getHeader(61));
    assertEquals(text("b"), decoder.getHeader(62));
    IOException e = assertThrows(IOException.class, () -> decoder.getHeader(63));
    // The message reports the index plus one, so 63 appears as 64.
    assertEquals("Header index too large 64", e.getMessage());
  }

  @Test public void continuationFramesJoinOneHeaderBlock() throws IOException {
    // The HEADERS frame carries "abc" without the END_HEADERS flag. Next come a 2-byte
    // CONTINUATION frame (type 9, flag 4) on stream 3 carrying "de".
    FrameReader reader = headers(0, 3, 'a', 'b', 'c', 0, 0, 2, 9, 4, 0, 0, 0, 3, 'd', 'e');
    assertEquals(text("abcde"), Okio.buffer(reader).readByteString(5));
    // After END_HEADERS, the header block is finished and further reads return -1.
    assertEquals(-1, reader.read(new Buffer(), 10));

    // A frame of type 1 where a CONTINUATION is required makes the read fail.
    FrameReader wrongType = headers(0, 1, 'a', 0, 0, 1, 1, 4, 0, 0, 0, 3, 'b');
    assertThrows(UncheckedIOException.class, () -> Okio.buffer(wrongType).readByteString(2));
  }
}
