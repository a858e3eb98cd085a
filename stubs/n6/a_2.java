// Stand-in for Play services' internal parcel helper class under its shrunk name; only its static field a is read.
package n6;

public final class a_2 {
  public static int a;

  private a_2() {}
}
