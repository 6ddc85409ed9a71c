// Stand-in for a FIDO library Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package credential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtensionSet {
    public static final Parcelable.Creator<ExtensionSet> CREATOR = new Parcelable.Creator<ExtensionSet>() {
        @Override
        public ExtensionSet createFromParcel(Parcel in) {
            return new ExtensionSet(in.readBundle(ExtensionSet.class.getClassLoader()));
        }

        @Override
        public ExtensionSet[] newArray(int size) {
            return new ExtensionSet[size];
        }
    };

    public final Bundle data;

    private ExtensionSet(Bundle data) {
        this.data = data;
    }
}
