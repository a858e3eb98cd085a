// Stand-in for the shrinker's name() of the unboxed URL-scheme enum: 1 HTTPS, 2 HTTP; 0 (null) or an unknown value
// throws NullPointerException, as the generated method does.
package naming;

public final class SchemeNames {
  private SchemeNames() {
  }

  public static String nameOf(int value) {
    switch (value) {
      case 1:
        return "HTTPS";
      case 2:
        return "HTTP";
      default:
        throw new NullPointerException();
    }
  }
}
