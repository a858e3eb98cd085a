// Stand-in for Glide's ByteArrayLoader.Converter under its shrunk name: convert(bytes) and getDataClass().
package x3;

public interface c_2 {
  /** convert */
  Object j(byte[] bytes);

  /** getDataClass */
  Class b();
}
