/*
 * Runnable that binds targetView and parentView to one of its owner's views through
 * BinderOwner.bindViews: mode 0 uses primaryView, and any other mode uses secondaryView.
 */
package app.compat;

import android.view.View;

public final class DeferredViewBinder implements Runnable {

    /**
     * The owner's view is read when run executes, not when the binder is built.
     */
    public final int mode;
    public final View targetView;
    public final View parentView;
    public final BinderOwner owner;

    @Override
    public final void run() {
        switch (this.mode) {
        case 0: {
            BinderOwner.bindViews(this.owner.primaryView, this.targetView, this.parentView);
            return;
        }
        default: {
            BinderOwner.bindViews(this.owner.secondaryView, this.targetView, this.parentView);
        }
        }
    }

    public DeferredViewBinder(BinderOwner binderOwner, View targetView, View parentView, int mode) {
        this.mode = mode;
        this.owner = binderOwner;
        this.targetView = targetView;
        this.parentView = parentView;
    }
}
