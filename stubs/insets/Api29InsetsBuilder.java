// Stand-in for androidx WindowInsetsCompat.BuilderImpl29: builds through the platform WindowInsets.Builder (API 29+).
package insets;

import android.view.WindowInsets;

public class Api29InsetsBuilder extends InsetsBuilderImpl {

    public final WindowInsets.Builder platformBuilder;

    public Api29InsetsBuilder() {
        super();
        this.platformBuilder = new WindowInsets.Builder();
    }

    public Api29InsetsBuilder(WindowInsetsState insets) {
        super(insets);
        WindowInsets platform = insets.toWindowInsets();
        this.platformBuilder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsState build() {
        // Unlike androidx, this class has no setters, so only calls on platformBuilder change what
        // it builds.
        return new WindowInsetsState(platformBuilder.build());
    }
}
