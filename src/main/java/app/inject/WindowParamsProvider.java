/*
 * Builds the window parameters or display metrics that one provider instance stands for, selected
 * by its fixed kind. Kind 4 measures the default display of the Application that metricsProvider
 * yields. Every other kind reads DisplayMetrics from metricsProvider and turns them into a
 * WindowParams through a builder, capping the maximum size as fractions of the screen. An instance
 * therefore needs a metricsProvider of the matching type: Application for kind 4 and
 * DisplayMetrics for all others. Kinds 0 and 1 produce identical settings, and so do kind 5 and
 * the default.
 */
package app.inject;

import ad.d0_2;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import builder.WindowParamsBuilder;

import com.google.android.gms.internal.measurement.o0_2;

import layout.WindowParams;

public final class WindowParamsProvider implements fe.a_2 {
    public final int kind; public final o0_2 module; public final fe.a_2 metricsProvider;
    public WindowParamsProvider(o0_2 module, fe.a_2 metricsProvider, int kind) { this.kind = kind; this.module = module; this.metricsProvider = metricsProvider; }
    @Override
    public final Object get() {
        switch (kind) {
            case 0: return createWindowParams();
            case 1: return createWindowParams();
            case 2: return createWindowParams();
            case 3: return createWindowParams();
            case 4: {
                // for this kind the provider yields the application
                Context context = (Application) this.metricsProvider.get();
                this.module.getClass();
                // A fresh DisplayMetrics is made per call and filled in place by getMetrics from
                // the window service's default display, so no two calls share one instance.
                final DisplayMetrics result = new DisplayMetrics();
                ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(result);
                return result;
            }
            case 5: return createWindowParams();
            case 6: return createWindowParams();
            case 7: return createWindowParams();
            default: return createWindowParams();
        }
    }

    /**
     * Expects a kind other than 4. There is no case for 4, so kind 4 would fall to the default
     * branch and cast an Application to DisplayMetrics. Each branch reads the metrics once and
     * sets weights, size caps, gravity, flags, window size and three Boolean options. It then
     * returns the builder's result field directly, with no separate build step.
     */
    public final WindowParams createWindowParams() {
        switch (kind) {
            case 0: {
                final DisplayMetrics displayMetrics = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder = WindowParams.builder();
                // Widening 0.3f to double and narrowing it back to float is exact, so the weight
                // passed is exactly 0.3f.
                final double x = 0.3f;
                builder.setWidthWeight((float)x);
                final double y = 0.3f;
                builder.setHeightWeight((float)y);
                // Caps the height at half the screen, truncated by the int cast: a 2341-pixel-high
                // screen gives (int)1170.5 = 1170.
                final float _height = displayMetrics.heightPixels;
                builder.setMaxHeight((int)(_height * 0.5f));
                // Caps the width at 90% of the screen: a 1000-pixel-wide screen gives 1000 * 0.9f,
                // which rounds to 900.0f in float, so the cap is 900.
                final float width = displayMetrics.widthPixels;
                builder.setMaxWidth((int)(width * 0.9f));
                builder.setGravity(48);
                builder.setWindowFlags(65824);
                builder.setWindowWidth(-1);
                builder.setWindowHeight(-2);
                // One Boolean instance serves all three options, so kinds 0 and 1 turn background,
                // animation and auto-dismiss on together.
                Boolean b = true;
                builder.setBackgroundEnabled(b);
                builder.setAnimate(b);
                builder.setAutoDismiss(b);
                final WindowParams params = (WindowParams) builder.result;
                d0_2.n(params);
                return params;
            }
            case 1: {
                // Repeats kind 0 value for value, so an edit to one branch leaves the other
                // unchanged.
                final DisplayMetrics displayMetrics2 = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder2 = WindowParams.builder();
                final double x2 = 0.3f;
                builder2.setWidthWeight((float)x2);
                final double y2 = 0.3f;
                builder2.setHeightWeight((float)y2);
                final float _height2 = displayMetrics2.heightPixels;
                builder2.setMaxHeight((int)(_height2 * 0.5f));
                final float width2 = displayMetrics2.widthPixels;
                builder2.setMaxWidth((int)(width2 * 0.9f));
                builder2.setGravity(48);
                builder2.setWindowFlags(65824);
                builder2.setWindowWidth(-1);
                builder2.setWindowHeight(-2);
                Boolean b2 = true;
                builder2.setBackgroundEnabled(b2);
                builder2.setAnimate(b2);
                builder2.setAutoDismiss(b2);
                final WindowParams params2 = (WindowParams) builder2.result;
                d0_2.n(params2);
                return params2;
            }
            case 2: {
                final DisplayMetrics displayMetrics3 = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder3 = WindowParams.builder();
                // The 80% height cap is computed in double: a 2000-pixel-high screen gives
                // (int)(2000 * 0.8) = 1600. The width cap is the full screen width.
                final double _height3 = displayMetrics3.heightPixels;
                builder3.setMaxHeight((int)(_height3 * 0.8));
                builder3.setMaxWidth(displayMetrics3.widthPixels);
                builder3.setWidthWeight(1.0f);
                // Uses full width weight with half height weight. The window's own size is -2 on
                // both axes, unlike kinds 0 and 1, which use -1 for width.
                builder3.setHeightWeight(0.5f);
                builder3.setGravity(17);
                builder3.setWindowFlags(327970);
                builder3.setWindowWidth(-2);
                builder3.setWindowHeight(-2);
                // Every branch from kind 2 on passes false for the three Boolean options.
                Boolean b3 = false;
                builder3.setBackgroundEnabled(b3);
                builder3.setAnimate(b3);
                builder3.setAutoDismiss(b3);
                final WindowParams params3 = (WindowParams) builder3.result;
                d0_2.n(params3);
                return params3;
            }
            case 3: {
                final DisplayMetrics displayMetrics4 = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder4 = WindowParams.builder();
                // Uses the same height cap as kind 2, but caps the width at 70%: 1000 pixels give
                // 1000 * 0.7f, which rounds to 700.0f, so the cap is 700.
                final double _height4 = displayMetrics4.heightPixels;
                builder4.setMaxHeight((int)(_height4 * 0.8));
                final float width3 = displayMetrics4.widthPixels;
                builder4.setMaxWidth((int)(width3 * 0.7f));
                // Width weight 0.6 with full height weight is the reverse of kind 2's 1.0 and 0.5.
                builder4.setWidthWeight(0.6f);
                builder4.setHeightWeight(1.0f);
                builder4.result.getClass();
                builder4.result.getClass();
                builder4.setGravity(17);
                builder4.setWindowFlags(327970);
                builder4.setWindowWidth(-2);
                builder4.setWindowHeight(-2);
                Boolean b4 = false;
                builder4.setBackgroundEnabled(b4);
                builder4.setAnimate(b4);
                builder4.setAutoDismiss(b4);
                final WindowParams params4 = (WindowParams) builder4.result;
                d0_2.n(params4);
                return params4;
            }
            case 5: {
                final DisplayMetrics displayMetrics5 = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder5 = WindowParams.builder();
                // Caps both axes at 90% in float: a 2000 by 1000 screen gives 1800 high and 900
                // wide.
                final float _height5 = displayMetrics5.heightPixels;
                builder5.setMaxHeight((int)(_height5 * 0.9f));
                final float width4 = displayMetrics5.widthPixels;
                builder5.setMaxWidth((int)(width4 * 0.9f));
                builder5.setHeightWeight(0.8f);
                builder5.setWidthWeight(0.8f);
                builder5.setGravity(17);
                // Flag value 327938 is shared by kinds 5, 6, 7 and the default; kinds 2 and 3 use
                // 327970, and kinds 0 and 1 use 65824.
                builder5.setWindowFlags(327938);
                builder5.setWindowWidth(-2);
                builder5.setWindowHeight(-2);
                Boolean b5 = false;
                builder5.setBackgroundEnabled(b5);
                builder5.setAnimate(b5);
                builder5.setAutoDismiss(b5);
                final WindowParams params5 = (WindowParams) builder5.result;
                d0_2.n(params5);
                return params5;
            }
            case 6: {
                final DisplayMetrics displayMetrics6 = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder6 = WindowParams.builder();
                final double _height6 = displayMetrics6.heightPixels;
                // Has the full-width cap and 80% height cap of kind 2, but weights 1.0 and 0.4 and
                // a window size of -1 on both axes.
                builder6.setMaxHeight((int)(_height6 * 0.8));
                builder6.setMaxWidth(displayMetrics6.widthPixels);
                builder6.setWidthWeight(1.0f);
                builder6.setHeightWeight(0.4f);
                builder6.result.getClass();
                builder6.result.getClass();
                builder6.setGravity(17);
                builder6.setWindowFlags(327938);
                builder6.setWindowWidth(-1);
                builder6.setWindowHeight(-1);
                Boolean b6 = false;
                builder6.setBackgroundEnabled(b6);
                builder6.setAnimate(b6);
                builder6.setAutoDismiss(b6);
                final WindowParams params6 = (WindowParams) builder6.result;
                d0_2.n(params6);
                return params6;
            }
            case 7: {
                final DisplayMetrics displayMetrics7 = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder7 = WindowParams.builder();
                final double _height7 = displayMetrics7.heightPixels;
                // Has the same caps as kind 3 (80% high, 70% wide), with weights 0.6 and 0.9,
                // window width -1 and height -2.
                builder7.setMaxHeight((int)(_height7 * 0.8));
                final float width5 = displayMetrics7.widthPixels;
                builder7.setMaxWidth((int)(width5 * 0.7f));
                builder7.setWidthWeight(0.6f);
                builder7.result.getClass();
                builder7.setHeightWeight(0.9f);
                builder7.result.getClass();
                builder7.setGravity(17);
                builder7.setWindowFlags(327938);
                builder7.setWindowWidth(-1);
                builder7.setWindowHeight(-2);
                Boolean b7 = false;
                builder7.setBackgroundEnabled(b7);
                builder7.setAnimate(b7);
                builder7.setAutoDismiss(b7);
                final WindowParams params7 = (WindowParams) builder7.result;
                d0_2.n(params7);
                return params7;
            }
            default: {
                // Builds the same values as kind 5 for any kind without its own case, including 4
                // if this method is called directly.
                final DisplayMetrics displayMetrics8 = (DisplayMetrics)this.metricsProvider.get();
                this.module.getClass();
                final WindowParamsBuilder builder8 = WindowParams.builder();
                final float _height8 = displayMetrics8.heightPixels;
                builder8.setMaxHeight((int)(_height8 * 0.9f));
                final float width6 = displayMetrics8.widthPixels;
                builder8.setMaxWidth((int)(width6 * 0.9f));
                builder8.setHeightWeight(0.8f);
                builder8.setWidthWeight(0.8f);
                builder8.setGravity(17);
                builder8.setWindowFlags(327938);
                builder8.setWindowWidth(-2);
                builder8.setWindowHeight(-2);
                Boolean b8 = false;
                builder8.setBackgroundEnabled(b8);
                builder8.setAnimate(b8);
                builder8.setAutoDismiss(b8);
                final WindowParams params8 = (WindowParams) builder8.result;
                d0_2.n(params8);
                return params8;
            }
        }
    }
}
