// Stand-in for Play services' Blockstore retrieve request (renamed): the keys, or all of them.
package blockstoredata;

import java.util.List;

public final class RetrieveRequest {
    public final List<String> keys;
    public final boolean all;

    public RetrieveRequest(List<String> keys, boolean all) {
        this.keys = keys;
        this.all = all;
    }
}
