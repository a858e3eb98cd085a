/*
 * Decodes HPACK primitives read through a buffered view of a FrameReader, so input may span
 * CONTINUATION frames. readInt parses prefix-coded integers, and readHeaderField uses it for a
 * string length before returning raw or Huffman-decoded bytes. getHeader resolves an index against
 * the static table, then the dynamic table. insertEntry calls evict to stay within
 * settingsTableSize, and headerTable, headIndex, dynamicCount and dynamicSize must change
 * together.
 */
package app.http2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import huffman.HuffmanNode;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public final class HpackDecoder {
  public final BufferedSource source;
  
  public final ArrayList<Header> dynamicTable = new ArrayList<Header>();
  /**
   * Entries fill headerTable from the end: the newest is at headIndex + 1, the oldest is in the
   * last slot, and headIndex is the next free slot.
   */
  public Header[] headerTable = new Header[8];
  public int headIndex;
  public int dynamicCount;
  public int dynamicSize;
  public int maxTableSize;

  public HpackDecoder(FrameReader transport) {
	maxTableSize = 4096;
	headIndex = headerTable.length - 1;
    dynamicCount= 0;
    dynamicSize = 0;
	settingsTableSize = 4096;

	source = Okio.buffer(transport);
  }

  // Maximum size of the dynamic table in bytes.
  public int settingsTableSize;

  /**
   * Evicts the oldest entries until bytesToRecover is covered, then slides the survivors toward
   * the end. For example, with length 8, sizes 50, 60 and 70 at slots 5, 6 and 7, and
   * bytesToRecover 100, slots 7 and 6 go, slot 5 moves to 7 and headIndex becomes 6. Zero or
   * negative input evicts nothing.
   */
  public int evict(int bytesToRecover) {
    int entriesToEvict = 0;
    if (bytesToRecover > 0) {
      // determine how many headers need to be evicted.
      for (int j = headerTable.length - 1; j >= headIndex && bytesToRecover > 0; j--) {
        bytesToRecover -= headerTable[j].hpackSize;
        dynamicSize -= headerTable[j].hpackSize;
        dynamicCount--;
        entriesToEvict++;
      }
      System.arraycopy(headerTable, headIndex + 1, headerTable, headIndex + 1 + entriesToEvict,
              dynamicCount);
      headIndex += entriesToEvict;
    }
    return entriesToEvict;
  }

  /**
   * Indices past the static table count into the dynamic table from the newest entry, so an index
   * equal to the static length maps to slot headIndex + 1.
   */
  public ByteString getHeader(int index) throws IOException {
    if (isStaticHeader(index)) {
      return StaticTable.ENTRIES[index].name;
    } else {
      int dynamicTableIndex = headIndex + 1 + index - StaticTable.ENTRIES.length;
      if (dynamicTableIndex < 0 || dynamicTableIndex >= headerTable.length) {
        throw new IOException("Header index too large " + (index + 1));
      }
      return headerTable[dynamicTableIndex].name;
    }
  }

  private boolean isStaticHeader(int index) {
    return index >= 0 && index <= StaticTable.ENTRIES.length - 1;
  }

  public void insertEntry(Header entry) {
    dynamicTable.add(entry);

    int delta = entry.hpackSize;
    // if the new or replacement entry is greater than the limit,
    // will evict all entries, causing early return.
    if (delta > settingsTableSize) {
      Arrays.fill(headerTable, null);
      headIndex = headerTable.length - 1;
      dynamicCount = 0;
      dynamicSize = 0;
      return;
    }

    // Evict headers to the required length.
    int bytesToRecover = (dynamicSize + delta) - settingsTableSize;
    evict(bytesToRecover);

    // When full, the table doubles and the old contents move to the upper half, keeping their
    // order. For example, 8 full slots become slots 8 to 15 of 16, with headIndex 7.
    if (dynamicCount + 1 > headerTable.length) {
      Header[] doubled = new Header[headerTable.length * 2];
      System.arraycopy(headerTable, 0, doubled, headerTable.length, headerTable.length);
      headIndex = headerTable.length - 1;
      headerTable = doubled;
    }
    int index = headIndex--;
    headerTable[index] = entry;
    dynamicCount++;
    dynamicSize += delta;
  }

  /**
   * The top bit of the first byte is the Huffman flag, and its other 7 bits start the length.
   * require buffers all length bytes before they are taken at once.
   */
  public ByteString readHeaderField() throws IOException {
    int first = source.readByte() & 0xff;
    boolean huffmanDecode = (first & 0x80) == 0x80; // 1NNNNNNN
    int length = readInt(first, 127);

    if (huffmanDecode) {
        Huffman decoder = Huffman.INSTANCE;
        HuffmanNode root = decoder.root;
        HuffmanNode node = root;
        int current = 0;
        int accumulatedBits = 0;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        source.require(length);
        byte[] decodedBytes = source.buffer().readByteArray(length);
        int i;
        for (i = 0; i < decodedBytes.length; i++) {
            // Only the lowest accumulatedBits bits of current are unread, so high bits shifted out
            // of the int are harmless. An inner node consumes 8 bits, while a leaf emits its
            // symbol and consumes only terminalBits.
            current <<= 8;
            current |= decodedBytes[i] & 0xFF;
            accumulatedBits += 8;
            while (accumulatedBits >= 8) {
                node = node.children[(current >>> (accumulatedBits - 8)) & 0xFF];
                if (node.children == null)
                {
                    baos.write(node.symbol);
                    accumulatedBits = accumulatedBits - node.terminalBits;
                    node = root;
                } else {
                    accumulatedBits = accumulatedBits - 8;
                }
            }
        }

        // Leftover bits are zero-padded to 8 for the lookup. Decoding stops at a non-leaf, or at a
        // code longer than the bits left, and those bits are treated as padding.
        while (accumulatedBits > 0) {
            node = node.children[(current << (8 - accumulatedBits)) & 0xFF];
            if (node.children != null || node.terminalBits > accumulatedBits)
                break;
            baos.write(node.symbol);
            accumulatedBits = accumulatedBits - node.terminalBits;
            node = root;
        }
        return ByteString.of(baos.toByteArray());
    } else {
      return source.readByteString(length);
    }
  }

  /**
   * Values below prefixMask fit in the first byte. Otherwise each continuation byte adds 7 bits,
   * lowest group first. For example, with mask 127, the bytes 0xFF 0x49 give 127 + 73 = 200.
   */
  public int readInt(int firstByte, int prefixMask) throws IOException {
    int prefix = firstByte & prefixMask;
    if (prefix < prefixMask) {
      return prefix; // This was a single byte value.
    }

    // This is a multibyte value. Read 7 bits at a time.
    int result = prefixMask;
    int shift = 0;
    while (true) {
      int b = source.readByte() & 0xff;
      if ((b & 0x80) != 0) { // Equivalent to (b >= 128) since b is an unsigned byte.
        result += (b & 0x7f) << shift;
        shift += 7;
      } else {
        result += b << shift; // Last byte.
        break;
      }
    }
    return result;
  }
}
