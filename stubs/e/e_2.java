// Stand-in for androidx Fragment's ActivityResultLauncher wrapper under its shrunk (merged) name; only kind 2 is used.
package e;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 {
    private final Object owner;
    private final Object ref;
    private final Object contract;
    private final int kind;

    /** Kind 2: owner is the fragment, ref the AtomicReference that registration fills with the registry's launcher. */
    public e_2(Object owner, Object ref, Object contract, int kind) {
        this.owner = owner;
        this.ref = ref;
        this.contract = contract;
        this.kind = kind;
    }

    /** launch(input). */
    public void a(Object input) {
        l1.x_2.Launcher delegate = (l1.x_2.Launcher) ((AtomicReference) ref).get();
        if (delegate == null) {
            throw new IllegalStateException("Operation cannot be started before fragment " + owner
                    + " is in created state");
        }
        delegate.launch(input);
    }
}
