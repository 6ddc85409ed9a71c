// Stand-in for a Play services Parcelable (renamed) that is read whole from a field: its data as a Bundle.
package content;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContentInfo {
    public static final Parcelable.Creator<ContentInfo> CREATOR = new Parcelable.Creator<ContentInfo>() {
        @Override
        public ContentInfo createFromParcel(Parcel in) {
            return new ContentInfo(in.readBundle(ContentInfo.class.getClassLoader()));
        }

        @Override
        public ContentInfo[] newArray(int size) {
            return new ContentInfo[size];
        }
    };

    public final Bundle data;

    private ContentInfo(Bundle data) {
        this.data = data;
    }
}
