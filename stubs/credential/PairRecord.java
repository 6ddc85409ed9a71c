// Stand-in for a FIDO library Parcelable (renamed) holding a string and an optional int; fields are named by their field ids.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class PairRecord {
    public static final Parcelable.Creator<PairRecord> CREATOR = new ParcelableCreator(25);

    public final String f2;
    public final Integer f3;

    public PairRecord(String f2, Integer f3) {
        this.f2 = f2;
        this.f3 = f3;
    }
}
