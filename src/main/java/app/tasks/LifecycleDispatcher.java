/*
 * Keeps a weakly held set of lifecycle listeners and, on each start, stop or destroy event, walks
 * the list that CollectionUtils.snapshot returns for that set rather than the set itself.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import util.CollectionUtils;

import lifecycle.LifecycleListener;

public final class LifecycleDispatcher implements LifecycleCallbacks {

    public final Set listeners;

    public LifecycleDispatcher() {
        // Backed by a WeakHashMap, so a listener stays in the set only while something else still
        // references it.
        this.listeners = Collections.newSetFromMap(new WeakHashMap<>());
    }

    // Listeners are only null-checked here; they take no action on these events.
    @Override
    public final void onStart() {
        for (final LifecycleListener next : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set) this.listeners)) {
            next.getClass();
        }
    }

    @Override
    public final void onStop() {
        for (final LifecycleListener next : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set) this.listeners)) {
            next.getClass();
        }
    }

    @Override
    public final void onDestroy() {
        for (final LifecycleListener next : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set) this.listeners)) {
            next.getClass();
        }
    }
}
