// Stand-in for Play services' Blockstore feature list (renamed).
package blockstore;

import com.google.android.gms.common.Feature;

/**
 * Lists the Blockstore features a call can require, each at version 1.
 */
public final class BlockstoreFeatures {
    public static final Feature AVAILABILITY = new Feature("auth_blockstore_e2ee_availability", 1);
    public static final Feature RETRIEVE_BYTES = new Feature("auth_blockstore_retrieve_bytes", 1);
    public static final Feature STORE_BYTES = new Feature("auth_blockstore_store_bytes", 1);
    public static final Feature STORE_BYTES_EXTENDED = new Feature("auth_blockstore_store_bytes_extended", 1);
    public static final Feature DELETE_BYTES = new Feature("auth_blockstore_delete_bytes", 1);
}
