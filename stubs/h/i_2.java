// Stand-in for AppCompat's AlertController.AlertParams under its shrunk name; fields never seen shrunk keep readable names.
package h;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class i_2 {
    /** mContext: the builder's themed context. */
    public final Context context;
    /** mTitle. */
    public CharSequence title;
    /** mMessage. */
    public CharSequence f;
    /** mPositiveButtonText, mPositiveButtonListener. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** mNegativeButtonText, mNegativeButtonListener. */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    /** mNeutralButtonText, mNeutralButtonListener. */
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralListener;
    /** mItems and their click listener. */
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;
    /** mView: the custom content view. */
    public View q;

    public i_2(Context context) {
        this.context = context;
    }
}
