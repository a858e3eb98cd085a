// Stand-in for protobuf-lite's Schema under its shrunk name: writes a message's fields to a Writer and sizes it.
package com.google.protobuf;

import java.io.IOException;

/**
 * Only writing and sizing are declared here, while protobuf's Schema also creates, merges,
 * compares, hashes and checks messages.
 */
public interface j1_2 {
  /** writeTo(message, writer) */
  void h(Object message, Object writer) throws IOException;

  int getSerializedSize(Object message);
}
