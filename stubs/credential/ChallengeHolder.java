// Stand-in for a FIDO library Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package credential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ChallengeHolder {
    public static final Parcelable.Creator<ChallengeHolder> CREATOR = new Parcelable.Creator<ChallengeHolder>() {
        @Override
        public ChallengeHolder createFromParcel(Parcel in) {
            return new ChallengeHolder(in.readBundle(ChallengeHolder.class.getClassLoader()));
        }

        @Override
        public ChallengeHolder[] newArray(int size) {
            return new ChallengeHolder[size];
        }
    };

    public final Bundle data;

    private ChallengeHolder(Bundle data) {
        this.data = data;
    }
}
