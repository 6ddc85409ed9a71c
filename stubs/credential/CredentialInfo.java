// Stand-in for a FIDO library Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package credential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialInfo {
    public static final Parcelable.Creator<CredentialInfo> CREATOR = new Parcelable.Creator<CredentialInfo>() {
        @Override
        public CredentialInfo createFromParcel(Parcel in) {
            return new CredentialInfo(in.readBundle(CredentialInfo.class.getClassLoader()));
        }

        @Override
        public CredentialInfo[] newArray(int size) {
            return new CredentialInfo[size];
        }
    };

    public final Bundle data;

    private CredentialInfo(Bundle data) {
        this.data = data;
    }
}
