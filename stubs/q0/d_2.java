// Stand-in for androidx ContentInfoCompat.BuilderCompat31Impl: wraps the platform ContentInfo.Builder (API 31+).
package q0;

import android.content.ClipData;
import android.view.ContentInfo;

public class d_2 {

    public final ContentInfo.Builder builder;

    public d_2(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }
}
