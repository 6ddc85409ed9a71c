// Stand-in for Play services' Blockstore store call (renamed): keeps the bytes under the key and answers how many were stored.
package storage;

import blockstore.BlockstoreApiClient;

import blockstoredata.StoreRequest;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StoreBytesCall implements RemoteCall<BlockstoreApiClient, TaskCompletionSource<Object>> {
    private final StoreRequest request;

    public StoreBytesCall(BlockstoreApiClient client, StoreRequest request) {
        this.request = request;
    }

    @Override
    public void accept(BlockstoreApiClient client, TaskCompletionSource<Object> result) {
        client.store().put(request.key, request.bytes.clone());
        result.setResult(request.bytes.length);
    }
}
