// Stand-in for a FIDO library Parcelable (renamed) holding a string.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class StringHolder {
    public static final Parcelable.Creator<StringHolder> CREATOR = new ParcelableCreator(19);

    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
