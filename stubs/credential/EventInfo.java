// Stand-in for a FIDO library Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package credential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventInfo {
    public static final Parcelable.Creator<EventInfo> CREATOR = new Parcelable.Creator<EventInfo>() {
        @Override
        public EventInfo createFromParcel(Parcel in) {
            return new EventInfo(in.readBundle(EventInfo.class.getClassLoader()));
        }

        @Override
        public EventInfo[] newArray(int size) {
            return new EventInfo[size];
        }
    };

    public final Bundle data;

    private EventInfo(Bundle data) {
        this.data = data;
    }
}
