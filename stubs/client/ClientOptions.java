// Stand-in for a Play services Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ClientOptions {
    public static final Parcelable.Creator<ClientOptions> CREATOR = new Parcelable.Creator<ClientOptions>() {
        @Override
        public ClientOptions createFromParcel(Parcel in) {
            return new ClientOptions(in.readBundle(ClientOptions.class.getClassLoader()));
        }

        @Override
        public ClientOptions[] newArray(int size) {
            return new ClientOptions[size];
        }
    };

    public final Bundle data;

    private ClientOptions(Bundle data) {
        this.data = data;
    }
}
