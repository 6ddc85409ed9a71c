// Stand-in for a FIDO library Parcelable (renamed) holding a long.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class LongValue {
    public static final Parcelable.Creator<LongValue> CREATOR = new ParcelableCreator(16);

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
