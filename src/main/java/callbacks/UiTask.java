/*
 * Posts the outcome of a background lookup back to a fragment's view.
 */
package callbacks;

import android.widget.TextView;

import app.ui.DetailsFragment;

/**
 * Work handed back to the main thread after a background step; kind picks the job. Kind 5 shows
 * the IP that TaskDispatcher 15 resolved for the connected host on the details screen. An
 * unresolved host (null address) leaves the text as it is ("-" until an IP was shown).
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final String value;
    public final String source;
    public final int kind;

    public UiTask(Object target, String value, String source, int kind) {
        this.target = target;
        this.value = value;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                DetailsFragment fragment = (DetailsFragment) this.target;
                // The binding check covers a view destroyed between posting and running. The task
                // then ends quietly instead of touching a dead layout. Kinds other than 5 do
                // nothing.
                if (this.value == null || fragment.binding == null) {
                    return;
                }
                ((TextView) fragment.binding.l).setText(this.value);
                return;
            default:
                return;
        }
    }
}
