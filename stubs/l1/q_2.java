// Stand-in for androidx Fragment's pre-attach result registration under its shrunk name (registerForActivityResult).
package l1;

import androidx.activity.result.ActivityResultCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    private final t_2 fragment;
    private final p_2 registryProvider;
    private final AtomicReference ref;
    private final f.c_2 contract;
    private final ActivityResultCallback callback;

    public q_2(t_2 fragment, p_2 registryProvider, AtomicReference ref, f.c_2 contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    /** onPreAttached: registers with the activity's registry and stores the launcher in ref. */
    @SuppressWarnings("unchecked")
    public void a() {
        String key = fragment.resultKey();
        // Unlike androidx, no lifecycle owner is passed, so results are not held back until the
        // fragment starts.
        ref.set(registryProvider.a().register(key, contract, callback));
    }
}
