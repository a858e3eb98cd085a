// Stand-in for protobuf-lite's AbstractMessageLite under its shrunk name.
package com.google.protobuf;

public abstract class a_2 {
  public int getSerializedSize(j1_2 schema) {
    // Unlike protobuf, the size is not memoized, so the schema recomputes it on every call.
    return schema.getSerializedSize(this);
  }
}
