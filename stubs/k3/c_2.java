// Stand-in for Lottie's LottieValueAnimator under its shrunk name: moves progress between min and max at speed, one frame at a time.
package k3;

import android.view.Choreographer;

public class c_2 implements Choreographer.FrameCallback {
    /** The whole animation at speed 1 (there is no composition file to give a real length). */
    static final float DURATION_MS = 1000f;

    /** running. */
    public boolean D;
    private float speed = 1f;
    private float progress;
    private float min;
    private float max = 1f;
    private long lastFrameNanos;
    private final Runnable onUpdate;

    public c_2(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }

    private boolean reversed() {
        return speed < 0;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        lastFrameNanos = 0;
        onUpdate.run();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setMinAndMaxProgress(float minProgress, float maxProgress) {
        if (minProgress > maxProgress) {
            throw new IllegalArgumentException(String.format("minFrame (%s) must be <= maxFrame (%s)", minProgress, maxProgress));
        }
        min = minProgress;
        max = maxProgress;
        setProgress(progress);
    }

    /** Starts over from min (from max when reversed). */
    public void playAnimation() {
        D = true;
        setProgress(reversed() ? max : min);
        post();
    }

    /** Goes on from the current progress, starting over if it already stands at the end. */
    public void resumeAnimation() {
        D = true;
        if (reversed() && progress == min) {
            setProgress(max);
        } else if (!reversed() && progress == max) {
            setProgress(min);
        }
        lastFrameNanos = 0;
        post();
    }

    public void pauseAnimation() {
        D = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    private void post() {
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!D) {
            return;
        }
        if (lastFrameNanos != 0) {
            progress += speed * ((frameTimeNanos - lastFrameNanos) / 1_000_000f) / DURATION_MS;
        }
        lastFrameNanos = frameTimeNanos;
        boolean ended = reversed() ? progress <= min : progress >= max;
        progress = Math.max(min, Math.min(max, progress));
        onUpdate.run();
        // Reaching either end always stops the run here, with no repeat count, repeat mode or end
        // notification, unlike Lottie's animator, which may loop or reverse according to its
        // repeat count.
        if (ended) {
            D = false;
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
