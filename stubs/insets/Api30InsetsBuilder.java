// Stand-in for androidx WindowInsetsCompat.BuilderImpl30 (API 30+): same platform builder as API 29 here.
package insets;

public class Api30InsetsBuilder extends Api29InsetsBuilder {

    public Api30InsetsBuilder() {
        super();
    }

    public Api30InsetsBuilder(WindowInsetsState insets) {
        super(insets);
    }
}
