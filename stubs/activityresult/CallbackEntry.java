// Stand-in for androidx.activity's registry entry of a key's callback (renamed).
package activityresult;

public final class CallbackEntry {
    public final ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
