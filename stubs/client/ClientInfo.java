// Stand-in for a Play services Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ClientInfo {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(Parcel in) {
            return new ClientInfo(in.readBundle(ClientInfo.class.getClassLoader()));
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };

    public final Bundle data;

    private ClientInfo(Bundle data) {
        this.data = data;
    }
}
