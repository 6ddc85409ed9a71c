// Stand-in for the media library's RatingCompat (renamed members): a rating value and its style.
package android.support.v4.media;

import android.os.Parcelable;

public final class RatingCompat {
    public static final Parcelable.Creator<RatingCompat> CREATOR = new ParcelableCreator(3);

    public final float value;
    public final int style;

    RatingCompat(float value, int style) {
        this.value = value;
        this.style = style;
    }
}
