// Stand-in for Play services' Blockstore retrieve call (renamed): answers the stored bytes of the keys asked for, by key.
package remote;

import blockstore.BlockstoreApiClient;

import blockstoredata.RetrieveRequest;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the request from the client's in-process store, copying the bytes of each requested
 * entry, or of every entry when all is set.
 */
public final class RetrieveBytesCall implements RemoteCall<BlockstoreApiClient, TaskCompletionSource<Object>> {
    private final RetrieveRequest request;

    public RetrieveBytesCall(BlockstoreApiClient client, RetrieveRequest request) {
        this.request = request;
    }

    @Override
    public void accept(BlockstoreApiClient client, TaskCompletionSource<Object> result) {
        Map<String, byte[]> found = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : client.store().entrySet()) {
            if (request.all || request.keys.contains(entry.getKey())) {
                found.put(entry.getKey(), entry.getValue().clone());
            }
        }
        result.setResult(found);
    }
}
