// Stand-in for androidx ViewPropertyAnimatorListenerAdapter: empty start/end callbacks for subclasses to override.
package viewcompat;

public class ViewAnimationListener {

    public ViewAnimationListener() {
    }

    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }
}
