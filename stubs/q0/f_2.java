// Stand-in for androidx ContentInfoCompat.BuilderCompatImpl (below API 31): keeps the clip and its source.
package q0;

import android.content.ClipData;

public class f_2 {

    public ClipData clip;
    public int source;

    public f_2(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
