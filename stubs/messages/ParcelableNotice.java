// Stand-in for a Play services message Parcelable (renamed) that reads itself: its data as a Bundle.
package messages;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class ParcelableNotice {
    public static final Parcelable.Creator<ParcelableNotice> CREATOR = new ParcelableCreator(12);

    public final Bundle data;

    public ParcelableNotice(Parcel in) {
        data = in.readBundle(ParcelableNotice.class.getClassLoader());
    }
}
