// Stand-in for a FIDO library Parcelable (renamed) holding three byte strings and an int; fields are named by their field ids.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

import bytes.ByteBlob;

public final class ParcelableBundleSet {
    public static final Parcelable.Creator<ParcelableBundleSet> CREATOR = new ParcelableCreator(20);

    public final ByteBlob f1;
    public final ByteBlob f2;
    public final ByteBlob f3;
    public final int f4;

    public ParcelableBundleSet(ByteBlob f1, ByteBlob f2, ByteBlob f3, int f4) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
    }
}
