// Stand-in for the support library's ResultReceiver (renamed): the callback it was read with.
package callback;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public final class ResultHolder {
    public static final Parcelable.Creator<ResultHolder> CREATOR = new ParcelableCreator(8);

    public ResultCallback callback;
}
