// Stand-in for okio's SegmentedByteString under its shrunk name: a copy of the first byteCount bytes of a buffer,
// taken without consuming them (okio's Buffer.snapshot(int)).
package jf;

public final class q_2 extends h_2 {
  public q_2(e_2 buffer, int byteCount) {
    super(buffer.buffer.snapshot(byteCount));
  }
}
