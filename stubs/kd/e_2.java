// Stand-in for RxJava's FlowableEmitter (as used by Firebase In-App Messaging) under its shrunk name: onNext.
package kd;

public interface e_2 {
  /** onNext */
  void f(Object value);
}
