/*
 * Gives engines and the connection manager one listener registry.
 */
package engine;

import java.util.ArrayList;

import app.event.VpnEventListener;

/**
 * Holds the listeners of an engine or of the connection manager. A listener is kept once.
 */
public class EngineBase {
    public final ArrayList<VpnEventListener> listeners = new ArrayList<>();

    public EngineBase() {
    }

    public EngineBase(int kind) {
    }

    public void addListener(VpnEventListener listener) {
        // Both methods lock the list, so listeners can be added and removed from different
        // threads.
        synchronized (listeners) {
            // contains uses equals, so adding an equal listener twice keeps a single entry and
            // remove takes it out completely.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(VpnEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
