// Stand-in for a FIDO library Parcelable (renamed) holding the fields of a credential response; fields are named by their field ids.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class ParcelableMessage {
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new ParcelableCreator(23);

    public final String f1;
    public final String f2;
    public final byte[] f3;
    public final TransportRecord f4;
    public final AuthenticatorInfo f5;
    public final ExtraInfo f6;
    public final CredentialInfo f7;
    public final String f8;

    public ParcelableMessage(String f1, String f2, byte[] f3, TransportRecord f4, AuthenticatorInfo f5, ExtraInfo f6,
            CredentialInfo f7, String f8) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
    }
}
