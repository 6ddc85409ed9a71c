// Stand-in for Play services' Blockstore availability call (renamed): the stand-in service is there, so it answers true.
package availability;

import blockstore.BlockstoreApiClient;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AvailabilityCall implements RemoteCall<BlockstoreApiClient, TaskCompletionSource<Object>> {
    /** The client it is made for is the one that runs it, handed to accept. */
    public AvailabilityCall(BlockstoreApiClient client) {
    }

    @Override
    public void accept(BlockstoreApiClient client, TaskCompletionSource<Object> result) {
        result.setResult(Boolean.TRUE);
    }
}
