// Stand-in for Play services' Blockstore store request (renamed).
package blockstoredata;

public final class StoreRequest {
    public final String key;
    public final boolean shouldBackupToCloud;
    public final byte[] bytes;

    public StoreRequest(String key, boolean shouldBackupToCloud, byte[] bytes) {
        this.key = key;
        this.shouldBackupToCloud = shouldBackupToCloud;
        this.bytes = bytes;
    }
}
