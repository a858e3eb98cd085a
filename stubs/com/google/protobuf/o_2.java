// Stand-in for protobuf-lite's CodedOutputStream under its shrunk name; wraps the real one from protobuf-javalite.
package com.google.protobuf;

import java.io.IOException;

public class o_2 {
  /** The Writer view of this stream (protobuf's CodedOutputStreamWriter); that writer's constructor sets it. */
  public Object q;
  public final CodedOutputStream out;

  public o_2(CodedOutputStream out) {
    if (out == null) {
      throw new NullPointerException("out");
    }
    this.out = out;
  }

  /** writeTag */
  public final void k1(int fieldNumber, int wireType) throws IOException {
    out.writeTag(fieldNumber, wireType);
  }

  /** writeUInt64 (also used for int64 and, after ZigZag, sint64) */
  public final void n1(int fieldNumber, long value) throws IOException {
    out.writeUInt64(fieldNumber, value);
  }

  /** writeFixed64 */
  public final void c1(int fieldNumber, long value) throws IOException {
    out.writeFixed64(fieldNumber, value);
  }

  /** writeFixed32 */
  public final void a1(int fieldNumber, int value) throws IOException {
    out.writeFixed32(fieldNumber, value);
  }

  /** writeInt32: negative values take ten bytes, as in protobuf */
  public final void e1(int fieldNumber, int value) throws IOException {
    out.writeInt32(fieldNumber, value);
  }

  /** writeUInt32 */
  public final void l1(int fieldNumber, int value) throws IOException {
    out.writeUInt32(fieldNumber, value);
  }

  /** writeBool */
  public final void W0(int fieldNumber, boolean value) throws IOException {
    out.writeBool(fieldNumber, value);
  }

  /** writeBytes */
  public final void Y0(int fieldNumber, h_2 value) throws IOException {
    out.writeBytes(fieldNumber, value.bytes);
  }

  /** writeMessage: tag, length, then the schema writes the fields through q. */
  public final void g1(int fieldNumber, a_2 message, j1_2 schema) throws IOException {
    out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    // Every nested message is sized afresh here because a_2 keeps no cached size, as protobuf
    // does.
    out.writeUInt32NoTag(message.getSerializedSize(schema));
    schema.h(message, q);
  }
}
