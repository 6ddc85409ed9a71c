// Stand-in for a FIDO library Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package credential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AuthenticatorInfo {
    public static final Parcelable.Creator<AuthenticatorInfo> CREATOR = new Parcelable.Creator<AuthenticatorInfo>() {
        @Override
        public AuthenticatorInfo createFromParcel(Parcel in) {
            return new AuthenticatorInfo(in.readBundle(AuthenticatorInfo.class.getClassLoader()));
        }

        @Override
        public AuthenticatorInfo[] newArray(int size) {
            return new AuthenticatorInfo[size];
        }
    };

    public final Bundle data;

    private AuthenticatorInfo(Bundle data) {
        this.data = data;
    }
}
