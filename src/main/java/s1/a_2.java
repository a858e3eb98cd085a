/*
 * Receives a finished task and acts only for kind 19. If the request succeeded and the fragment's
 * j() is still live, the manager, which must be an o3_2, launches the review flow.
 */
package s1;

import java.util.function.Consumer;

import app.service.o3_2;
import app.ui.DetailsFragment;

/**
 * A task listener the shrinker merged with others under one name; kind picks the job. Kind 19 hears
 * DetailsFragment's in-app review request and, when it succeeded and the screen is still there,
 * launches the review flow with the ReviewInfo it brought.
 */
public final class a_2 implements Consumer<x6.q_2> {
    public final Object owner;
    public final int kind;
    public final Object manager;

    public a_2(Object owner, int kind, Object manager) {
        this.owner = owner;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(x6.q_2 task) {
        // Any kind other than 19 does nothing.
        switch (this.kind) {
            case 19:
                DetailsFragment fragment = (DetailsFragment) this.owner;
                // A failed request (no Play Store, quota used up) just means no prompt this time.
                if (!task.isSuccessful() || fragment.j() == null || fragment.j().isDestroyed()) {
                    return;
                }
                ((o3_2) this.manager).launchReviewFlow(fragment.j(), task.getResult());
                return;
            default:
                return;
        }
    }
}
