// Stand-in for a Play services message Parcelable (renamed) that reads itself: its data as a Bundle.
package messages;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class ParcelableStatus {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelableCreator(11);

    public final Bundle data;

    public ParcelableStatus(Parcel in) {
        data = in.readBundle(ParcelableStatus.class.getClassLoader());
    }
}
