// Stand-in for Glide's ByteArrayLoader under its shrunk name: a ModelLoader holding its byte[] converter.
package x3;

public final class f0_2 implements u_2 {
  public final c_2 converter;

  public f0_2(c_2 converter) {
    this.converter = converter;
  }
}
