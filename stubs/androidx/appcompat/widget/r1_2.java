// Stand-in for an AppCompat widget interface that DispatchAdapter implements; no method of it is called (role unknown).
package androidx.appcompat.widget;

public interface r1_2 {
}
