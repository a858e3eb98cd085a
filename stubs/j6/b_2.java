// Stand-in for Play services' ObjectWrapper under its shrunk name: wraps one object to hand across the (stand-in) binder.
package j6;

public final class b_2 {
  public final Object value;

  public b_2(Object value) {
    this.value = value;
  }
}
