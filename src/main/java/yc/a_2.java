/*
 * Casts the application context to tc.b_2, calls its b(), and checks the result against the
 * requested class.
 */
package yc;

import android.content.Context;

/**
 * Entry points into the app's component.
 */
public final class a_2 {

    /**
     * The application's singleton component, as the given type.
     */
    public static <T> T q(Context context, Class<T> type) {
        // ClassCastException follows if the application is not a tc.b_2 or the result is not of
        // the given type.
        return type.cast(((tc.b_2) context.getApplicationContext()).b());
    }
}
