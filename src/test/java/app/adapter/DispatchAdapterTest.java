/*
 * Checks the exact wire bytes DispatchAdapter writes through a CodedOutputStream. Each tag is the
 * field number shifted left by 3 with wire type 0 in the low bits, so field 1 gives 0x08 and field
 * 2 gives 0x10. Signed types are ZigZag-mapped before the varint, so small negative numbers stay
 * short.
 */
package app.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** Protobuf CodedOutputStreamWriter role (kind 24): bytes on the wire. */
public class DispatchAdapterTest {

  private interface Writes {
    void to(DispatchAdapter writer) throws IOException;
  }

  private static byte[] bytesOf(Writes writes) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
    o_2 output = new o_2(stream);
    DispatchAdapter writer = new DispatchAdapter(output);
    assertSame(writer, output.q);
    writes.to(writer);
    // CodedOutputStream buffers its output, so without the flush the byte array would be empty or
    // short.
    stream.flush();
    return bytes.toByteArray();
  }

  private static byte[] b(int... values) {
    byte[] out = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      // Values above 127, such as 0x96, are narrowed to negative bytes, which matches how they
      // appear on the wire.
      out[i] = (byte) values[i];
    }
    return out;
  }

  @Test
  public void uint32IsAVarintAfterTheTag() throws IOException {
    // field 1, wire type 0 -> tag 0x08; 150 -> 0x96 0x01
    assertArrayEquals(b(0x08, 0x96, 0x01), bytesOf(w -> w.writeUInt32(1, 150)));
  }

  @Test
  public void sint32UsesZigZag() throws IOException {
    // ZigZag maps -1 to 1 and 1 to 2, alternating negatives and positives.
    assertArrayEquals(b(0x08, 0x01), bytesOf(w -> w.writeSInt32(1, -1)));
    assertArrayEquals(b(0x08, 0x02), bytesOf(w -> w.writeSInt32(1, 1)));
    // field 2 -> tag 0x10; -3 -> 5
    assertArrayEquals(b(0x10, 0x05), bytesOf(w -> w.writeSInt32(2, -3)));
  }

  @Test
  public void sint64UsesZigZag() throws IOException {
    // ZigZag maps -2 to 3. Long.MIN_VALUE maps to all 64 bits set, which takes ten varint bytes of
    // seven bits each; the last byte holds the single remaining bit.
    assertArrayEquals(b(0x08, 0x03), bytesOf(w -> w.writeSInt64(1, -2L)));
    // Long.MIN_VALUE -> 0xFFFFFFFFFFFFFFFF, ten varint bytes
    assertArrayEquals(b(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01),
        bytesOf(w -> w.writeSInt64(1, Long.MIN_VALUE)));
  }
}
