// Stand-in for androidx WindowInsetsCompat.BuilderImpl: the base builder returns the insets it started from.
package insets;

public class InsetsBuilderImpl {

    public final WindowInsetsState start;

    public InsetsBuilderImpl() {
        this(new WindowInsetsState(null));
    }

    public InsetsBuilderImpl(WindowInsetsState start) {
        this.start = start;
    }

    public WindowInsetsState build() {
        return start;
    }
}
