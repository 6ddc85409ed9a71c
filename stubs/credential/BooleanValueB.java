// Stand-in for a FIDO library Parcelable (renamed) holding a boolean.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class BooleanValueB {
    public static final Parcelable.Creator<BooleanValueB> CREATOR = new ParcelableCreator(15);

    public final boolean value;

    public BooleanValueB(boolean value) {
        this.value = value;
    }
}
