// Stand-in for the shrinker's unboxed-enum ordinal helper: value v (ordinal + 1) gives ordinal v - 1; 0 stands for
// null and throws NullPointerException.
package enums;

public final class EnumIndex {
  private EnumIndex() {
  }

  public static int indexOf(int value) {
    if (value == 0) {
      throw new NullPointerException();
    }
    return value - 1;
  }
}
