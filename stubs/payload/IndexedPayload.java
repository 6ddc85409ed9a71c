// Stand-in for a Play services Parcelable (renamed) holding an int and a ClientInfo; fields are named by their field ids.
package payload;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

import client.ClientInfo;

public final class IndexedPayload {
    public static final Parcelable.Creator<IndexedPayload> CREATOR = new ParcelableCreator(6);

    public final int f1;
    public final ClientInfo f2;

    public IndexedPayload(int f1, ClientInfo f2) {
        this.f1 = f1;
        this.f2 = f2;
    }
}
