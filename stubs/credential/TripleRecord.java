// Stand-in for a FIDO library Parcelable (renamed) holding three strings; fields are named by their field ids.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class TripleRecord {
    public static final Parcelable.Creator<TripleRecord> CREATOR = new ParcelableCreator(26);

    public final String f2;
    public final String f3;
    public final String f4;

    public TripleRecord(String f2, String f3, String f4) {
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
    }
}
