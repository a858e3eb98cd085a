// Stand-in for Play In-App Review's ReviewManager under its shrunk name, acting as Play's FakeReviewManager: the flow request succeeds and launching shows nothing.
package app.service;

import android.app.Activity;

public final class o3_2 {
    public final e8.d_2 client;

    public o3_2(e8.d_2 client) {
        this.client = client;
    }

    /** requestReviewFlow: a task already finished with a ReviewInfo placeholder. */
    public x6.q_2 p() {
        x6.j_2 source = new x6.j_2();
        source.b(new Object());
        return source.task;
    }

    /** launchReviewFlow: finishes at once without any UI, as Play does when it decides not to ask. */
    public x6.q_2 launchReviewFlow(Activity activity, Object reviewInfo) {
        x6.j_2 source = new x6.j_2();
        source.b(null);
        return source.task;
    }
}
