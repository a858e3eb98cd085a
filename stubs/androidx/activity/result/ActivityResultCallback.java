// Stand-in for androidx ActivityResultCallback: gets the parsed result of a launched contract (Boolean for RequestPermission).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
