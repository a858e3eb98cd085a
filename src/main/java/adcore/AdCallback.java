/*
 * Every outcome has an empty default, so a subclass overrides only the endings it handles. AdCache
 * calls these from its Waiting request.
 */
package adcore;

import f5.j_2;

/**
 * Hears how an ad request ends: the ad to show, its dismissal, a failure to load, or a skip.
 */
public abstract class AdCallback {
    public void onLoaded(Object ad) {
    }

    public void onDismissed() {
    }

    public void onError(j_2 error) {
    }

    public void onSkipped() {
    }
}
