// Stand-in for a Play services message Parcelable (renamed) that reads itself: its data as a Bundle.
package messages;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class ParcelableResult {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableCreator(10);

    public final Bundle data;

    public ParcelableResult(Parcel in) {
        data = in.readBundle(ParcelableResult.class.getClassLoader());
    }
}
