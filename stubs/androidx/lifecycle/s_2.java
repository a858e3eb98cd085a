// Stand-in for androidx.lifecycle's LifecycleOwner under its shrunk name; observers receive their owner (here ProcessLifecycleOwner g0_2).
package androidx.lifecycle;

/**
 * Declares no method here, unlike LifecycleOwner, which requires getLifecycle().
 */
public interface s_2 {
}
