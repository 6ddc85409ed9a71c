// Stand-in for Play services' Blockstore delete request (renamed): the keys, or all of them.
package blockstoredata;

import java.util.List;

public final class DeleteRequest {
    public final List<String> keys;
    public final boolean all;

    public DeleteRequest(List<String> keys, boolean all) {
        this.keys = keys;
        this.all = all;
    }
}
