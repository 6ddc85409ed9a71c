// Stand-in for a Play services Parcelable (renamed) holding two ints and an Intent; fields are named by their field ids.
package payload;

import android.content.Intent;
import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class IntentHolder {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new ParcelableCreator(4);

    public final int f1;
    public final int f2;
    public final Intent f3;

    public IntentHolder(int f1, int f2, Intent f3) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }
}
