// Stand-in for androidx.lifecycle's DefaultLifecycleObserver under its shrunk name: a create, b destroy, c pause, e resume, f start, g stop.
package androidx.lifecycle;

public interface e_2 {
  /** onCreate. */
  default void a(s_2 owner) {
  }

  /** onDestroy. */
  default void b(s_2 owner) {
  }

  /** onPause. */
  default void c(s_2 owner) {
  }

  /** onResume. */
  default void e(s_2 owner) {
  }

  /** onStart: for the process, the app came to the foreground. */
  default void f(s_2 owner) {
  }

  /** onStop: for the process, the app went to the background. */
  default void g(s_2 owner) {
  }
}
