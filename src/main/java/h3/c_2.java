/*
 * Supplies the object graph's root component for an Application.
 */
package h3;

import android.app.Application;

import java.util.function.Supplier;

/**
 * Creates the application's singleton component when it is first asked for.
 */
public final class c_2 implements Supplier<Object> {
    public final int kind;
    public final Application application;

    public c_2(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public Object get() {
        // Every call builds a new component, so the caller must keep the one it gets to share
        // objects.
        return new ib.g_2(application);
    }
}
