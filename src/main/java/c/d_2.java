/*
 * Runs one of several deferred UI jobs on a fragment, with kind choosing which job; the object to
 * act on is passed in as owner.
 */
package c;

import app.ui.DetailsFragment;

/**
 * A Runnable the shrinker merged with others under one name; kind picks the job. Kind 21 (posted
 * by DetailsFragment while the after-connect ad may come) brings the close button back in case no
 * ad callback does.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only kind 21 does anything. It casts owner to DetailsFragment, so a kind-21 task must be
        // built with that fragment or run throws ClassCastException.
        switch (this.kind) {
            case 21:
                ((DetailsFragment) this.owner).setCloseButtonVisible(true);
                return;
            default:
                return;
        }
    }
}
