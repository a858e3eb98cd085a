// Stand-in for Material's BaseTransientBottomBar as a swipe-dismiss target: dispatchDismiss(event), 0 = swipe.
package ui;

public interface VisibilityListener {
  void onVisibilityChanged(int event);
}
