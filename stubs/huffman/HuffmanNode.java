// Stand-in for the HTTP/2 library's Huffman tree node: an inner node has 256 children, a leaf a symbol and the bits
// of its code that fall in its last byte.
package huffman;

public final class HuffmanNode {
  public final HuffmanNode[] children;
  public final int symbol;
  public final int terminalBits;

  public HuffmanNode() {
    this.children = new HuffmanNode[256];
    this.symbol = 0;
    this.terminalBits = 0;
  }

  public HuffmanNode(int symbol, int terminalBits) {
    this.children = null;
    this.symbol = symbol;
    this.terminalBits = terminalBits;
  }
}
