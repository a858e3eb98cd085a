// Stand-in for androidx.lifecycle's LifecycleRegistry: c adds an observer and brings it up to the current state; moveTo steps the state, telling each observer.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
  public enum State { INITIALIZED, CREATED, STARTED, RESUMED }

  private final s_2 owner;
  private final List<e_2> observers = new ArrayList<>();
  private State state = State.INITIALIZED;

  public LifecycleRegistry(s_2 owner) {
    this.owner = owner;
  }

  public synchronized State getCurrentState() {
    return state;
  }

  /** addObserver: ignored if already added; otherwise told create, start, resume up to the state. */
  public synchronized void c(e_2 observer) {
    if (observers.contains(observer)) {
      return;
    }
    observers.add(observer);
    if (state.compareTo(State.CREATED) >= 0) {
      observer.a(owner);
    }
    if (state.compareTo(State.STARTED) >= 0) {
      observer.f(owner);
    }
    if (state == State.RESUMED) {
      observer.e(owner);
    }
  }

  /** Steps one state at a time towards target, telling every observer each step, in the order added. */
  public synchronized void moveTo(State target) {
    while (state != target) {
      boolean up = state.compareTo(target) < 0;
      State next = State.values()[state.ordinal() + (up ? 1 : -1)];
      state = next;
      for (e_2 observer : new ArrayList<>(observers)) {
        if (up) {
          if (next == State.CREATED) {
            observer.a(owner);
          } else if (next == State.STARTED) {
            observer.f(owner);
          } else {
            observer.e(owner);
          }
        } else if (next == State.STARTED) {
          observer.c(owner);
        } else if (next == State.CREATED) {
          observer.g(owner);
        }
      }
    }
  }

  /** Drops every observer and returns to INITIALIZED without telling anyone. */
  public synchronized void clear() {
    observers.clear();
    state = State.INITIALIZED;
  }
}
