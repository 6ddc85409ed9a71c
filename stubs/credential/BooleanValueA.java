// Stand-in for a FIDO library Parcelable (renamed) holding a boolean.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class BooleanValueA {
    public static final Parcelable.Creator<BooleanValueA> CREATOR = new ParcelableCreator(17);

    public final boolean value;

    public BooleanValueA(boolean value) {
        this.value = value;
    }
}
