// Stand-in for a Play services Blockstore client action (renamed); kind 21 deletes: it removes the keys
// asked for, or all, and answers whether any was removed.
package actions;

import blockstore.BlockstoreApiClient;

import blockstoredata.DeleteRequest;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClientAction implements RemoteCall<BlockstoreApiClient, TaskCompletionSource<Object>> {
    public final int kind;
    private final DeleteRequest request;

    public ClientAction(BlockstoreApiClient client, DeleteRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(BlockstoreApiClient client, TaskCompletionSource<Object> result) {
        boolean removed = request.all
                ? !client.store().isEmpty()
                : client.store().keySet().removeAll(request.keys);
        if (request.all) client.store().clear();
        result.setResult(removed);
    }
}
