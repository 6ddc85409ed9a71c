package app.compat;

import activityresult.CallbackEntry;
import android.app.Instrumentation;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity-result registry: maps request codes to keys and keys to callbacks, and keeps the
 * results that arrive while no callback is registered for their key.
 */
public final class ResultRegistry {
    public final Map<Integer, String> requestKeys = new HashMap<>();

    public final Map<String, CallbackEntry> callbacks = new HashMap<>();

    /** Raw results (Instrumentation.ActivityResult) kept for a key with no callback. */
    public final Map<String, Object> pendingResults = new HashMap<>();

    /** Results already in their final form, kept for a key with no callback. */
    public final Map<String, Object> storedResults = new HashMap<>();

    /** Keys launched and not yet answered. */
    public final Collection<String> launchedKeys = new ArrayList<>();

    /**
     * Delivers an activity's result to the callback of the request code's key when that key was
     * launched; otherwise keeps it for later. A code with no key is ignored.
     */
    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestKeys.get(requestCode);
        if (key == null) {
            return;
        }
        Instrumentation.ActivityResult result = new Instrumentation.ActivityResult(resultCode, data);
        CallbackEntry entry = callbacks.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onActivityResult(result);
        } else {
            storedResults.remove(key);
            pendingResults.put(key, result);
        }
    }
}
