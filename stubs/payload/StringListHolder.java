// Stand-in for a Play services Parcelable (renamed) holding a string and a list; fields are named by their field ids.
package payload;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

import java.util.List;

public final class StringListHolder {
    public static final Parcelable.Creator<StringListHolder> CREATOR = new ParcelableCreator(5);

    public final String f2;
    public final List<?> f1;

    public StringListHolder(String f2, List<?> f1) {
        this.f2 = f2;
        this.f1 = f1;
    }
}
