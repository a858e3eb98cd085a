// Stand-in for grpc-okhttp's proxy HttpUrl under its shrunk name; toString gives the URL.
package fd;

public final class a_2 {
  public final String url;

  public a_2(String url) {
    this.url = url;
  }

  @Override public String toString() {
    return url;
  }
}
