/*
 * Builds the parameters of the share button's event.
 */
package fa;

import android.os.Bundle;

import analytics.EventParams;

/**
 * The share button's event: kind 2 when a sharing app opened, 3 when none was found.
 */
public final class n_2 implements EventParams {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void fill(Bundle params) {
        // Any kind other than 2, not just 3, logs false.
        params.putBoolean("app_found", this.kind == 2);
    }
}
