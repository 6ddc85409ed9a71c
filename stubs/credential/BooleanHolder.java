// Stand-in for a FIDO library Parcelable (renamed) holding a boolean.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class BooleanHolder {
    public static final Parcelable.Creator<BooleanHolder> CREATOR = new ParcelableCreator(18);

    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
