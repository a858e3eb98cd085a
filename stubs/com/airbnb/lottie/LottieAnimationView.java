// Stand-in for Lottie's LottieAnimationView: an ImageView showing its LottieDrawable (A), which draws the view's content description as its word; G user actions, E autoPlay.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

public class LottieAnimationView extends ImageView {
    /** lottieDrawable. */
    public final LottieDrawable A = new LottieDrawable();
    /** userActionsTaken. */
    public final Set<y2.i_2> G = new HashSet<>();
    /** autoPlay. */
    public boolean E;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(A);
    }

    public float getProgress() {
        return A.u.getProgress();
    }

    public void setProgress(float progress) {
        A.u.setProgress(progress);
    }

    public float getSpeed() {
        return A.u.getSpeed();
    }

    public void setSpeed(float speed) {
        A.u.setSpeed(speed);
    }
}
