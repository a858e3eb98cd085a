// Stand-in for an outside library's endpoint; scheme is its unboxed scheme enum value (1 HTTPS, 2 HTTP).
package endpoints;

public class Endpoint {
  public int scheme;

  public Endpoint(int scheme) {
    this.scheme = scheme;
  }
}
