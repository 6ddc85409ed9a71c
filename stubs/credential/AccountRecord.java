// Stand-in for a FIDO library Parcelable (renamed) holding three strings and bytes; fields are named by their field ids.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class AccountRecord {
    public static final Parcelable.Creator<AccountRecord> CREATOR = new ParcelableCreator(28);

    public final String f3;
    public final String f4;
    public final String f5;
    public final byte[] f2;

    public AccountRecord(String f3, String f4, String f5, byte[] f2) {
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f2 = f2;
    }
}
