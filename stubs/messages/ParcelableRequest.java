// Stand-in for a Play services message Parcelable (renamed) that reads itself: its data as a Bundle.
package messages;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class ParcelableRequest {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableCreator(9);

    public final Bundle data;

    public ParcelableRequest(Parcel in) {
        data = in.readBundle(ParcelableRequest.class.getClassLoader());
    }
}
