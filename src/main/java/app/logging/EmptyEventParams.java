/*
 * fill adds nothing, so the event is logged with an empty Bundle. kind is only stored.
 */
package app.logging;

import android.os.Bundle;

import analytics.EventParams;

/**
 * An event without parameters.
 */
public final class EmptyEventParams implements EventParams {
    public final int kind;

    public EmptyEventParams(int kind) {
        this.kind = kind;
    }

    @Override
    public final void fill(Bundle params) {
    }
}
