// Stand-in for a FIDO library Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package credential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class TransportRecord {
    public static final Parcelable.Creator<TransportRecord> CREATOR = new Parcelable.Creator<TransportRecord>() {
        @Override
        public TransportRecord createFromParcel(Parcel in) {
            return new TransportRecord(in.readBundle(TransportRecord.class.getClassLoader()));
        }

        @Override
        public TransportRecord[] newArray(int size) {
            return new TransportRecord[size];
        }
    };

    public final Bundle data;

    private TransportRecord(Bundle data) {
        this.data = data;
    }
}
