// Stand-in for androidx.activity's registry entry of a key's callback (renamed).
package activityresult;

import androidx.activity.result.ActivityResultCallback;

public final class CallbackEntry {
    public final ActivityResultCallback callback;

    public CallbackEntry(ActivityResultCallback callback) {
        this.callback = callback;
    }
}
