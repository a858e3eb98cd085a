// Stand-in for androidx FragmentActivity (with ComponentActivity's context listeners and result registry) under its shrunk name.
package l1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultCallback;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class x_2 extends Activity {
    private final CopyOnWriteArraySet<OnContextAvailableListener> contextListeners = new CopyOnWriteArraySet<>();
    private Context availableContext;
    private m0_2 fragments;

    /**
     * Registrations and launched request codes live only in these maps and, unlike androidx, are
     * not saved with the activity state. After re-creation an old request code is therefore
     * unknown, and its result goes to super.
     */
    private final HashMap<String, Object[]> registered = new HashMap<>();
    private final HashMap<Integer, String> launchedKeys = new HashMap<>();
    private int nextRequestCode = 0x10000;

    /** addOnContextAvailableListener: told at once if the context is already there, else in onCreate. */
    public final void k(OnContextAvailableListener listener) {
        if (availableContext != null) {
            listener.onContextAvailable(availableContext);
        }
        contextListeners.add(listener);
    }

    /** getSupportFragmentManager. */
    public m0_2 m() {
        if (fragments == null) {
            fragments = new m0_2(getFragmentManager());
        }
        return fragments;
    }

    public m0_2 getSupportFragmentManager() {
        return m();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        availableContext = this;
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        m().C = false;
    }

    @Override
    protected void onStart() {
        m().C = false;
        super.onStart();
    }

    @Override
    protected void onResume() {
        m().C = false;
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        m().C = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        m().C = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        availableContext = null;
    }

    // ---- the activity result registry (ComponentActivity's) ----

    /** A registered launcher: launch(input) starts the contract under its key. */
    public static final class Launcher {
        private final x_2 registry;
        private final String key;

        Launcher(x_2 registry, String key) {
            this.registry = registry;
            this.key = key;
        }

        public void launch(Object input) {
            registry.launch(key, input);
        }
    }

    Launcher register(String key, f.c_2 contract, ActivityResultCallback callback) {
        registered.put(key, new Object[] {contract, callback});
        return new Launcher(this, key);
    }

    void launch(String key, Object input) {
        Object[] entry = registered.get(key);
        if (entry == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with input "
                    + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        f.c_2 contract = (f.c_2) entry[0];
        // Codes count up from 0x10000, with a new one for each launch, whereas androidx picks a
        // random code at or above 0x10000 once per key when that key registers.
        int requestCode = nextRequestCode++;
        launchedKeys.put(requestCode, key);
        Object synchronous = contract.getSynchronousResult(this, input);
        if (synchronous != null) {
            new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, synchronous));
            return;
        }
        Intent intent = contract.createIntent(this, input);
        // Only permission requests and plain intents are handled here; androidx also starts
        // IntentSenderRequest launches through startIntentSenderForResult and passes an options
        // Bundle taken from the intent.
        if (f.c_2.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            requestPermissions(intent.getStringArrayExtra(f.c_2.EXTRA_PERMISSIONS), requestCode);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private boolean dispatchResult(int requestCode, Object result) {
        String key = launchedKeys.remove(requestCode);
        Object[] entry = key == null ? null : registered.get(key);
        if (entry == null) {
            return false;
        }
        ((ActivityResultCallback) entry[1]).onActivityResult(result);
        return true;
    }

    private boolean dispatchParsed(int requestCode, int resultCode, Intent data) {
        String key = launchedKeys.get(requestCode);
        Object[] entry = key == null ? null : registered.get(key);
        if (entry == null) {
            return false;
        }
        return dispatchResult(requestCode, ((f.c_2) entry[0]).parseResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent().putExtra(f.c_2.EXTRA_PERMISSIONS, permissions)
                .putExtra(f.c_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!dispatchParsed(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!dispatchParsed(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
