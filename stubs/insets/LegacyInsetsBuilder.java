// Stand-in for androidx WindowInsetsCompat.BuilderImpl20 (below API 29): copies platform insets, or the consumed insets when none.
package insets;

import android.view.WindowInsets;

public class LegacyInsetsBuilder extends InsetsBuilderImpl {

    public WindowInsets platformInsets;

    public LegacyInsetsBuilder() {
        super();
        this.platformInsets = consumedInsets();
    }

    public LegacyInsetsBuilder(WindowInsetsState insets) {
        super(insets);
        this.platformInsets = insets.toWindowInsets();
    }

    @Override
    public WindowInsetsState build() {
        return new WindowInsetsState(platformInsets);
    }

    /** WindowInsets.CONSUMED is hidden before API 30, so it is read reflectively; null if unavailable. */
    private static WindowInsets consumedInsets() {
        try {
            // This gives null when the field is missing, where androidx falls back to the hidden
            // WindowInsets(Rect) constructor.
            return (WindowInsets) WindowInsets.class.getDeclaredField("CONSUMED").get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
