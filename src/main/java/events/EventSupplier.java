/*
 * Builds the parameters logged when server data arrives.
 */
package events;

import android.os.Bundle;

import java.util.Map;

import analytics.EventParams;

/**
 * The parameters of the event logged when server data arrives: which provider brought it.
 */
public final class EventSupplier implements EventParams {
    public final int kind;
    public final Map.Entry entry;

    public EventSupplier(int kind, Map.Entry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void fill(Bundle params) {
        // The entry's key must be a Class. Only its simple name is logged, so a NativeEndpoint key
        // logs "NativeEndpoint".
        params.putString("provider", ((Class) entry.getKey()).getSimpleName());
    }
}
