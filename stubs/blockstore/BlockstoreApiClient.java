// Stand-in for Play services' Blockstore client (renamed) and the device service behind it, a service
// no registry serves: the service keeps each key's bytes for the life of the process.
package blockstore;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public final class BlockstoreApiClient {
    public static final String API = "Blockstore.API";

    /** The service's bytes per key, one store for the process. */
    private static final Map<String, byte[]> STORE = new HashMap<>();

    /** The stand-in service needs nothing of what a real client is built from. */
    public BlockstoreApiClient(Context context, Activity activity, String api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
    }

    /** The service's store, as the calls see it. */
    public Map<String, byte[]> store() {
        return STORE;
    }

    /** Runs a read (0) or write (1) call on the service; its task completes with the call's answer. */
    public Task<Object> execute(int kind, n_2 call) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        try {
            call.call.accept(this, source);
        } catch (Exception e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
