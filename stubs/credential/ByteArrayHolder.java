// Stand-in for a FIDO library Parcelable (renamed) holding a list of byte arrays.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class ByteArrayHolder {
    public static final Parcelable.Creator<ByteArrayHolder> CREATOR = new ParcelableCreator(21);

    public final byte[][] value;

    public ByteArrayHolder(byte[][] value) {
        this.value = value;
    }
}
