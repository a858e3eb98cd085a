// Stand-in for the unattributed abstract base of DisabledState (holds one value; subclasses say whether they are enabled).
package app.service;

public abstract class BaseState {
  public final Object value;

  protected BaseState(Object value) {
    this.value = value;
  }

  public abstract boolean isEnabled();
}
