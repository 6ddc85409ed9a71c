// Stand-in for a FIDO library Parcelable (renamed) holding a string.
package credential;

import android.os.Parcelable;

import android.support.v4.media.a_2;

public final class StringHolder {
    public static final Parcelable.Creator<StringHolder> CREATOR = new a_2(19);

    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
